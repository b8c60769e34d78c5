/*
 * Shows the activities list by injecting its dependencies on attach, giving a RecyclerView a
 * linear layout manager once the view exists, and handing itself to ActivitiesPresenter as both
 * the view and the tab listener. The presenter decides when to build the adapter, when to refresh
 * it and when to reset its tab. The fragment forwards these calls to ActivitiesAdapter and sends
 * tab clicks back to analytics. Views are found through a per-view cache, which onDestroyView
 * clears along with the adapter and the presenter's subscriptions.
 */
package no.dravanor.loyaltyapp.components.rewards.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponent2;
import no.dravanor.loyaltyapp.components.rewards.di2.RewardsComponentImpl;
import no.dravanor.loyaltyapp.components.rewards.di3.ActivityHolder;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPagingPresenter;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

/**
 * Fragment listing the reward achievements and the transaction history.
 */
public final class RewardsActivitiesFragment extends Fragment
    implements ActivitiesView, ActivitiesTabListener {

  private ActivitiesAdapter adapter;

  /**
   * Dependency injected paginationManager for rewards paging.
   */
  public RewardsPagingPresenter paginationManager;

  /**
   * Layout manager for the activity list.
   */
  public LinearLayoutManager layoutManager;

  /**
   * Component used to inject this fragment.
   */
  public RewardsComponent2 component;

  /**
   * Dependency injected presenter for rewards.
   */
  public ActivitiesPresenter presenter;

  /**
   * Maps view ids to views found in the current view hierarchy; only views that were found are
   * stored.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Builds a new component on each call and uses it to fill presenter and paginationManager.
   */
  private void injectDependencies() {
    RewardsComponentImpl.Builder builder = RewardsComponentImpl.builder();
    builder.setActivityModule(RewardsComponentHolder.INSTANCE.getComponent(requireActivity().getApplication()));
    builder.setRewardsModule(new ActivityHolder(requireActivity()));
    RewardsComponent2 rewardsComponent = builder.build();
    setComponent(rewardsComponent);
    getComponent().inject(this);
  }

  private void setupRecyclerView() {
    setLayoutManager(new LinearLayoutManager(getContext()));
    RecyclerView list = (RecyclerView) findViewCached(DrawableIds.rewardsActivitiesRecyclerView);
    list.setLayoutManager(getLayoutManager());
  }

  @Override
  public void refreshData() {
    if (adapter != null) {
      adapter.refresh();
    }
  }

  @Override
  public void setupAdapter(RewardsState repository) {
    // Only the first call for each view creates the adapter and sets up paging, and paging gets
    // the status that exists at that moment.
    if (adapter == null) {
      adapter = new ActivitiesAdapter(
          repository,
          this
      );
      ((RecyclerView) findViewCached(DrawableIds.rewardsActivitiesRecyclerView)).setAdapter(adapter);
      getPaginationManager().setupPaging(
          ((RecyclerView) findViewCached(DrawableIds.rewardsActivitiesRecyclerView)),
          repository.getStatus(),
          adapter
      );
    }
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so presenter and paginationManager are set before any
    // later lifecycle callback uses them.
    injectDependencies();
    super.onAttach(context);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    return inflater.inflate(RewardsLayouts.fragment_rewards_activities, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getPresenter().detach();
    // Clearing the adapter lets setupAdapter build a new one for the next view, and clearing the
    // cache drops views from the destroyed hierarchy.
    adapter = null;
    clearViewCache();
  }

  @Override
  public void onResume() {
    super.onResume();
    getPresenter().resume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
    // The list gets its layout manager before the presenter is attached, because the presenter's
    // subscriptions may lead to setupAdapter.
    getPresenter().attach(this);
  }

  @Override
  public void onTabSelected(int index) {
    // Index 0 logs the achievements tab and index 1 the history tab; other indices are ignored.
    switch (index) {
      case 0:
        getPresenter().trackActivitiesTab();
        break;
      case 1:
        getPresenter().trackHistoryTab();
        break;
    }
  }

  @Override
  public void resetTab() {
    if (adapter != null) {
      adapter.resetTab();
    }
  }

  public void clearViewCache() {
    this.viewCache.clear();
  }

  /**
   * Returns null when there is no view yet or the id is not found, and such misses are not cached,
   * so a later call can still find the view.
   */
  public View findViewCached(int id) {
    View view = this.viewCache.get(id);
    if (view == null){
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          this.viewCache.put(id, view);
        }
      }
    }

    return view;
  }

  public LinearLayoutManager getLayoutManager() {
    return this.layoutManager;
  }

  public RewardsPagingPresenter getPaginationManager() {
    return this.paginationManager;
  }

  public RewardsComponent2 getComponent() {
    return this.component;
  }

  public ActivitiesPresenter getPresenter() {
    return this.presenter;
  }

  public void setComponent(RewardsComponent2 component) {
    this.component = component;
  }

  public void setLayoutManager(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }
}
