/*
 * Screen that shows the notification list through an MVP presenter. onCreate first builds the
 * injection component and injects this activity, then sets up the toolbar, adapter and list, and
 * asks the presenter to load. The presenter reports back through the NotificationsView methods to
 * toggle the progress bar, fill the adapter and store the last update time. Adapter callbacks open
 * the details screen or ask the presenter to refresh.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.NotificationCenterHolder;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.NotificationCenterComponent;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.NotificationCenterScreenComponent;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ActivityModule;

/**
 * [NotificationCenterActivity] show the list of notifications to the user.
 */
public final class NotificationCenterActivity extends app.mvp.MvpActivity implements NotificationsView, NotificationAdapter.NotificationAdapterListener {

  /**
   * Holds the injection component, not a presenter; it is built once and kept across initPresenter
   * calls.
   */
  private NotificationCenterComponent presenter;

  /**
   * Expected to be filled by injectActivity; getConfig throws if it is still null.
   */
  public NotificationConfig config;
  public NotificationAdapter adapter;

  /**
   * Views already found, keyed by id, used by findViewCached; entries stay for the life of the
   * activity.
   */
  public Map<Integer, View> views = new LinkedHashMap<>();

  private final void initPresenter() {
    // Builds the component only once, from the application-wide holder plus an activity module for
    // this screen.
    if (presenter == null) {
      final NotificationCenterScreenComponent.Builder builder = NotificationCenterScreenComponent.builder();
      builder.setComponentHolder(NotificationCenterHolder.INSTANCE.getComponent(getApplication()));
      final ActivityModule activityModule = new ActivityModule(this);
      builder.setDeprecatedModule(activityModule);
      presenter = builder.build();
    }
    if (presenter != null) {
      // Injection runs on every call, even when the component already existed.
      presenter.injectActivity(this);
    }
  }

  @Override public void showNotifications(List<NotificationModel> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    getAdapter().updateItems(data);
    getAdapter().notifyDataSetChanged();
  }

  @Override protected void attachBaseContext(Context newBase) {
    Intrinsics.checkNotNullParameter(newBase, "newBase");
    // Wraps the base context with ViewPump so view inflation passes through its interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
  }

  @Override public void onLastUpdate(long lastUpdate) {
    NotificationPrefs.INSTANCE.setLastUpdate(this, lastUpdate);
  }

  /**
   * Hides the spinner and shows the empty text only when the adapter has no items.
   */
  @Override public void hideLoading() {
    ((ProgressBar) findViewCached(ViewIds.progressBar)).setVisibility(View.GONE);
    ((TextView) findViewCached(ViewIds.emptyText)).setVisibility(getAdapter().hasItems() ? View.GONE : View.VISIBLE);
  }

  @Override public void showLoading() {
    ((ProgressBar) findViewCached(ViewIds.progressBar)).setVisibility(View.VISIBLE);
  }

  /**
   * Fails at once if initPresenter has not built the component yet.
   */
  @Override public NotificationCenterPresenter createPresenter() {
    final NotificationCenterComponent componentHolder = this.presenter;
    Intrinsics.checkNotNull(componentHolder);
    return componentHolder.getPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate, because createPresenter reads the component that
    // initPresenter builds.
    initPresenter();
    super.onCreate(savedInstanceState);
    overridePendingTransition(ThemeAttributes.enterAnim, ThemeAttributes.resumeExitAnim);
    final NotificationConfig config = getConfig();
    ActivityConfigurator.configure(this, config);
    setContentView(LayoutIds.activityNotificationCenter);
    final View viewById = findViewById(ViewIds.toolbar);
    // A toolbar view of another type passes null, and the null check below then copes with a
    // missing action bar.
    setSupportActionBar(viewById instanceof Toolbar ? (Toolbar) viewById : null);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // Adapter callbacks come back to this activity; the headers take the title and subtitle
    // strings.
    getAdapter().setListener(this);
    getAdapter().setNewHeaderText(getString(StringIds.titleRes));
    getAdapter().setOldHeaderText(getString(StringIds.subtitleRes));
    ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(getAdapter());
    ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    ((RecyclerView) findViewCached(ViewIds.recyclerView)).addItemDecoration(new ListSeparatorDecoration(this));
    ((NotificationCenterPresenter) getPresenter()).loadNotifications();
  }

  /**
   * Any menu item, including the up arrow, closes the screen.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    finish();
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    final String className = getCallingActivity() == null
        ? null : getCallingActivity().getClassName();
    // Uses the resume animations only when this same activity class started the screen for a
    // result.
    if (Intrinsics.areEqual(className, "no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity")) {
      overridePendingTransition(ThemeAttributes.exitAnim, ThemeAttributes.resumeEnterAnim);
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(StringIds.updatedRes));
    }
    // Showing the screen clears the new-notifications flag kept in preferences.
    NotificationPrefs.INSTANCE.clearNewNotifications(this);
  }

  @Override public void onNotificationClicked(NotificationModel item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Opens the details screen with the clicked item under the extra_notification key.
    Intent intent = org.jetbrains.anko.internals.AnkoInternals.createIntent(this, NotificationCenterDetailsActivity.class, new Pair[0]);
    intent.putExtra("extra_notification", item);
    startActivity(intent);
  }

  /**
   * Forwards the adapter's end-of-list callback to the presenter as a refresh.
   */
  @Override public void onEndReached() {
    ((NotificationCenterPresenter) getPresenter()).refresh();
  }

  /**
   * Throws UninitializedPropertyAccessException if injection never set the adapter; the throw null
   * after it is never reached, because the call before it throws.
   */
  public final NotificationAdapter getAdapter() {
    NotificationAdapter notificationAdapter = adapter;
    if (notificationAdapter != null) {
      return notificationAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }

  public final NotificationConfig getConfig() {
    NotificationConfig notificationConfig = config;
    if (notificationConfig != null) {
      return notificationConfig;
    }
    Intrinsics.throwUninitializedPropertyAccessException("config");
    throw null;
  }

  /**
   * Checks the map first and falls back to findViewById. A miss is not stored, so a view added
   * later is still found on a later call; returns null when no view has that id.
   */
  public View findViewCached(int id) {
    Map<Integer, View> map = views;
    View view = map.get(id);
    if (view == null) {
      View findViewById = findViewById(id);
      if (findViewById == null) {
        return null;
      }
      map.put(Integer.valueOf(id), findViewById);
      view = findViewById;
    }
    return view;
  }
}
