/*
 * Feeds a RecyclerView with a tab header row followed by either the achievements list or the
 * transaction history, reading both from a RewardsState on every count and bind. Position 0 is
 * always the header, and later positions map to index position - 1 of whichever list selectedTab
 * picks. The header's click handlers change selectedTab, report the switch to the
 * ActivitiesTabListener and the optional Function1 callback, then call notifyDataSetChanged so the
 * count and row types are recomputed for the other list. resetTab sets scrollPending, so the next
 * header bind scrolls the tab strip back to the left.
 */
package no.dravanor.loyaltyapp.components.rewards.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardColors;
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.TransactionRRO;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardDisplayKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardTextKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardThemeKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.ViewUtilsKt;

/**
 * The inner view holders are non-static, so they read and change selectedTab and scrollPending on
 * this adapter directly.
 */
public final class ActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /** Reference to the data repository. */
  private RewardsState repository;

  /** Reference to a listener that should be told about tab switches. */
  private ActivitiesTabListener tabListener;

  /** Optional listener, to inform others about tab switches. */
  private Function1<? super Integer, Unit> onTabChangedListener;

  /*
   * View holder types.
   */

  /** The type of view to use for header views. */
  private int headerViewType;

  /**
   * The type of view to use for achievement views.
   *
   * This is a simple integer increment to prevent reusing the same type code for different views.
   */
  private final int achievementViewType = headerViewType + 1;

  /**
   * The type of view to use for transaction views.
   *
   * This is a simple integer increment to prevent reusing the same type code for different
   * views.
   */
  private final int transactionViewType = achievementViewType + 1;

  /**
   * The active tab selector.
   *
   * <p>{@code 0} means 'achievements', {@code 1} means 'history'.
   */
  private int selectedTab;

  /**
   * Whether the header should scroll the tabs to the selected one on its next bind.
   *
   * <p>Set by {@link #resetTab()} and cleared once the header has scrolled.
   */
  private boolean scrollPending;

  /**
   * Creates a new adapter using the specified repository.
   */
  public ActivitiesAdapter(
      RewardsState repository,
      ActivitiesTabListener onActivitiesTabChangedListener
  ) {
    this.repository = repository;
    this.tabListener = onActivitiesTabChangedListener;
  }

  public boolean isScrollPending() {
    return scrollPending;
  }

  public ActivitiesTabListener getTabListener() {
    return tabListener;
  }

  /**
   * The cast only narrows the parameter type, and callers of the returned function pass Integer
   * values, which a function taking any supertype of Integer accepts.
   */
  @SuppressWarnings("unchecked")
  public Function1<Integer, Unit> getOnTabChangedListener() {
    return (Function1<Integer, Unit>) onTabChangedListener;
  }

  public RewardsState getRepository() {
    return repository;
  }

  public int getSelectedTab() {
    return selectedTab;
  }

  /**
   * Resets the tab to show achievements.
   */
  public void resetTab() {
    // Both fields are set before notifying, so the header bound by this change sees tab 0 and
    // scrolls its strip fully to the left.
    selectedTab = 0;
    scrollPending = true;
    notifyDataSetChanged();
  }

  public void setScrollPending(boolean scrollPending) {
    this.scrollPending = scrollPending;
  }

  /**
   * Replaces the tab-changed callback.
   *
   * @param listener
   *  the callback to use.
   */
  public void setOnTabChangedListener(Function1<? super Integer, Unit> listener) {
    onTabChangedListener = listener;
  }

  public void setSelectedTab(int selectedTab) {
    this.selectedTab = selectedTab;
  }

  /**
   * Reloads items from the repository and refresh views.
   *
   * <p>Only items currently visible will be refreshed.
   */
  public void refresh() {
    // Nothing is cached in the adapter, so the rebind reads the repository's current lists at that
    // moment.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {

    List<?> contents;

    // Tab 0 counts achievements and any other value counts transactions; for example, 3
    // achievements on tab 0 give a count of 4.
    if (selectedTab == 0) {
      contents = repository.getInfo().getAchievements();
    } else {
      contents = repository.getStatus().getTransactions();
    }

    // Return an extra item for the header
    return contents.size() + 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // headerViewType is never assigned, so it is 0, and the field initializers make achievement
    // rows type 1 and transaction rows type 2; any other type code throws below.
    if (viewType == headerViewType) {

      View view = LayoutInflater.from(parent.getContext())
          .inflate(RewardsLayouts.item_rewards_activity_header, parent, false);

      return new HeaderViewHolder(view);

    } else if (viewType == achievementViewType) {

      View view = LayoutInflater.from(parent.getContext())
          .inflate(RewardsLayouts.item_rewards_activities, parent, false);

      return new AchievementViewHolder(view);

    } else if (viewType == transactionViewType) {

      View view = LayoutInflater.from(parent.getContext())
          .inflate(RewardsLayouts.item_rewards_history, parent, false);

      return new TransactionViewHolder(view);

    } else {

      throw new IllegalStateException("Please add view type for type: " + viewType);

    }
  }

  @Override
  public int getItemViewType(int position) {

    // Only row 0 is the header, and every other row takes its type from the current tab, so a tab
    // switch changes the type of all rows below it.
    if (position == 0) {

      return headerViewType;

    } else {

      return selectedTab == 0 ? achievementViewType : transactionViewType;

    }

  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    // Dispatches on the holder's own type rather than the position, so each cast matches the
    // holder created for that type.
    int actualType = viewHolder.getItemViewType();

    if (actualType == headerViewType) {

      HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
      holder.bind();

    } else if (actualType == achievementViewType) {

      AchievementViewHolder holder = (AchievementViewHolder) viewHolder;
      List<RewardAchievementInfoRRO> achievements = repository.getInfo().getAchievements();
      // The header shifts positions by one: row 1 binds achievements[0], and row 4 binds
      // achievements[3].
      RewardAchievementInfoRRO item = achievements.get(position - 1);
      holder.bind(item, position - 1);

    } else if (actualType == transactionViewType) {

      TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
      List<TransactionRRO> transactions = repository.getStatus().getTransactions();
      TransactionRRO item = transactions.get(position - 1);
      holder.bind(item, position - 1);

    }
  }

  /**
   * Header row holding the two tab buttons inside a horizontal scroll view.
   */
  public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    public HeaderViewHolder(View view) {

      super(view);
      rootView = view;
    }

    public final void bind() {

      final View root = rootView;

      // The pending scroll is used up on the first header bind after resetTab, so later rebinds
      // leave the tab strip where the user left it.
      if (scrollPending) {

        HorizontalScrollView scrollView = root.findViewById(DrawableIds.rewardsActivitiesTabsScrollView);
        scrollView.fullScroll(selectedTab == 0 ? View.FOCUS_LEFT : View.FOCUS_RIGHT);
        scrollPending = false;
      }

      // Click listeners are replaced on every bind, and they read selectedTab when clicked, not
      // when bound.
      getRootView().findViewById(DrawableIds.rewardsActivitiesTabAchievements).setOnClickListener((View view) -> {
        if (selectedTab != 0) {

          // Here the tab listener is told before selectedTab changes, while the history handler
          // changes selectedTab first, so a listener reading getSelectedTab sees different values
          // in the two cases.
          tabListener.onTabSelected(0);

          HorizontalScrollView scrollView = root.findViewById(DrawableIds.rewardsActivitiesTabsScrollView);
          scrollView.fullScroll(View.FOCUS_LEFT);

          selectedTab = 0;

          // Icons are updated at once, and notifyDataSetChanged then swaps the rows to the other
          // list and rebinds this header too.
          updateTabIcons(root);

          // The optional callback is read into a local before the null check and receives the new
          // tab index.
          Function1<? super Integer, Unit> listener = onTabChangedListener;
          if (listener != null) {
            listener.invoke(0);
          }

          notifyDataSetChanged();
        }
      });

      getRootView().findViewById(DrawableIds.rewardsActivitiesTabHistory).setOnClickListener((View view) -> {
        // Unlike the achievements handler, this scroll runs on every click, even when history is
        // already selected.
        HorizontalScrollView scrollView = root.findViewById(DrawableIds.rewardsActivitiesTabsScrollView);
        scrollView.fullScroll(View.FOCUS_RIGHT);


        if (selectedTab != 1) {

          selectedTab = 1;
          tabListener.onTabSelected(1);

          updateTabIcons(root);

          Function1<? super Integer, Unit> listener = onTabChangedListener;
          if (listener != null) {
            listener.invoke(1);
          }

          notifyDataSetChanged();
        }
      });

      updateTabIcons(root);
    }

    public final View getRootView() {
      return rootView;
    }

    /**
     * The selected tab shows its active icon and hides its text label, while the other tab shows
     * its inactive icon with the label visible. Tab 0 marks achievements and tab 1 marks history;
     * any other value marks neither.
     */
    public final void updateTabIcons(View view) {

      ImageView imgAchievements = view.findViewById(DrawableIds.rewardsActivitiesTabAchievementsImage);
      imgAchievements.setImageResource(
          selectedTab == 0
              ? RewardDrawables.ic_achievements_active
              : RewardDrawables.ic_achievements_inactive
      );

      TextView txtAchievements = view.findViewById(DrawableIds.rewardsActivitiesTabAchievementsText);
      txtAchievements.setVisibility(
          selectedTab == 0
              ? View.GONE
              : View.VISIBLE
      );

      ImageView imgHistory = view.findViewById(DrawableIds.rewardsActivitiesTabHistoryImage);
      imgHistory.setImageResource(
          selectedTab == 1
              ? RewardDrawables.ic_history_active
              : RewardDrawables.ic_history_inactive
      );

      TextView txtHistory = view.findViewById(DrawableIds.rewardsActivitiesTabHistoryText);
      txtHistory.setVisibility(
          selectedTab == 1
              ? View.GONE
              : View.VISIBLE
      );
    }
  }

  /**
   * Row for one achievement, binding its points, name and icon.
   */
  public final class AchievementViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    public AchievementViewHolder(View view) {

      super(view);

      rootView = view;
    }

    /**
     * position is the index in the achievements list, not the adapter position. Only index 0 shows
     * the first-item container, and the GONE branch hides it again on recycled holders.
     */
    public final void bind(RewardAchievementInfoRRO item, int position) {

      View root = rootView;
      ((LinearLayout) root.findViewById(DrawableIds.rewardsActivitiesFirstItemContainer))
          .setVisibility(position == 0 ? View.VISIBLE : View.GONE);

      TextView valueTextView = root.findViewById(DrawableIds.rewardsActivitiesValue);

      // Text with formatting
      valueTextView.setText(RewardTextKt.formatSignedInt(item.getPoints()));

      // Value text color
      TextView rewardsActivitiesValue =
          root.findViewById(DrawableIds.rewardsActivitiesValue);
      // Value text, points label and circle background all take their state from the same points
      // value, so the three stay in step.
      ViewUtilsKt.setTextColorForState(rewardsActivitiesValue, item.getPoints());

      // Points label color
      TextView rewardsActivitiesLabel =
          root.findViewById(DrawableIds.rewardsActivitiesLabel);
      ViewUtilsKt.setTextColorForState(rewardsActivitiesLabel, item.getPoints());

      // Containing circle color
      LinearLayout rewardsActivitiesCircle =
          root.findViewById(DrawableIds.rewardsActivitiesCircle);
      ViewUtilsKt.setBackgroundForState(rewardsActivitiesCircle, item.getPoints());

      TextView textView = root.findViewById(DrawableIds.rewardsActivitiesName);
      Context context = root.getContext();
      String typeLabel = RewardThemeKt.getTypeLabel(context, item.getName(), item.getType());
      textView.setText(typeLabel);

      ImageView icon = root.findViewById(DrawableIds.rewardsActivitiesImage);
      // The result of getTypeColor for the item's type is used as a drawable resource id, and the
      // shared icon tint is applied after it is set.
      icon.setImageDrawable(ContextCompat.getDrawable(
          root.getContext(),
          RewardThemeKt.getTypeColor(root.getContext(), item.getType())
      ));
      ViewUtilsKt.tintImage(
          (ImageView) root.findViewById(DrawableIds.rewardsActivitiesImage),
          ContextCompat.getColor(root.getContext(), RewardColors.rewards_icon_tint)
      );
    }
  }

  /**
   * Row for one transaction from the status, binding its amount, name, title and icon.
   */
  public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    private final View rootView;

    public TransactionViewHolder(View view) {
      super(view);
      rootView = view;
    }

    /**
     * As for achievements, position is the index in the transaction list, and only index 0 shows
     * the first-item container.
     */
    public final void bind(TransactionRRO transaction, int position) {
      View root = rootView;

      ((LinearLayout) root.findViewById(DrawableIds.rewardsActivitiesHistoryFirstItemContainer))
          .setVisibility(position == 0 ? View.VISIBLE : View.GONE);

      // Value text formatting
      TextView rewardsActivitiesHistoryValue =
          root.findViewById(DrawableIds.rewardsActivitiesHistoryValue);
      rewardsActivitiesHistoryValue.setText(
          RewardTextKt.formatSignedInt(transaction.getAmount())
      );

      // Value text color
      ViewUtilsKt.setTextColorForState(rewardsActivitiesHistoryValue, transaction.getAmount());

      // Label text color
      TextView rewardsActivitiesHistoryLabel =
          root.findViewById(DrawableIds.rewardsActivitiesHistoryLabel);
      ViewUtilsKt.setTextColorForState(rewardsActivitiesHistoryLabel, transaction.getAmount());

      // Containing circle background color
      LinearLayout rewardsActivitiesHistoryCircle =
          root.findViewById(DrawableIds.rewardsActivitiesHistoryCircle);
      ViewUtilsKt.setBackgroundForState(rewardsActivitiesHistoryCircle, transaction.getAmount());

      TextView textView = root.findViewById(DrawableIds.rewardsActivitiesHistoryName);
      Context context = root.getContext();
      // Achievements are read from the repository on every bind and passed with the transaction;
      // when info is not loaded, null is passed instead.
      RewardsInfoRRO info = repository.getInfo();
      List<RewardAchievementInfoRRO> achievements =
          info == null
              ? null
              : info.getAchievements();
      String name = RewardDisplayKt.getTransactionDisplayName(
          transaction,
          context,
          achievements
      );
      textView.setText(name);

      TextView titleView = root.findViewById(DrawableIds.rewardsActivitiesHistoryTitle);
      Context context1 = root.getContext();
      String title = RewardDisplayKt.formatTransactionTitle(transaction, context1);
      titleView.setText(title);

      ImageView icon = root.findViewById(DrawableIds.rewardsActivitiesHistoryImage);
      RewardDisplayKt.setTransactionIcon(icon, transaction);

      ImageView rewardsActivitiesHistoryImage =
          root.findViewById(DrawableIds.rewardsActivitiesHistoryImage);
      // Runs after setTransactionIcon has set the image, so the tint acts on the icon just chosen.
      ViewUtilsKt.tintImage(
          rewardsActivitiesHistoryImage,
          ContextCompat.getColor(root.getContext(), RewardColors.rewards_icon_tint)
      );
    }
  }
}
