/*
 * Runs the parking benefits screen: it shows a list of benefits, an empty state, or skips straight
 * to one benefit's details. onCreateView injects the presenter and attaches itself as the
 * presenter's view. If the data store already holds exactly one benefit, it opens that benefit's
 * details and returns no layout. Otherwise it inflates the list layout, and onViewCreated wires up
 * the adapter, pull-to-refresh and toolbar before asking the presenter to display benefits, which
 * calls back into showBenefits or showRetry. View lookups go through viewCache, which
 * onDestroyView clears together with detaching the presenter.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

import no.zenronix.loyaltyapp.components.parking.AnimRes;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ToolbarFragment;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.mapping.ConfirmationDialog;

/**
 * A fragment representing a list of Benefits.
 */
public final class BenefitsFragment extends ToolbarFragment implements BenefitsView {
    /**
     * Built once for each fragment instance and then reused, but injectRoute still runs on every
     * injectDependencies call.
     */
    private ParkingInjector component;
    /**
     * Public so the members injector can assign it directly; it stays null until
     * injectDependencies has run.
     */
    public BenefitsPresenter presenter;
    /**
     * Created in the first onViewCreated and kept when the view is recreated, so later views reuse
     * the same adapter instance.
     */
    private BenefitListAdapter benefitsAdapter;
    /**
     * Maps a view id to the view found for it; it must be emptied when the view is destroyed,
     * because the cached views belong to the old hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Injects all dependencies into this fragment.
     */
    private void injectDependencies() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // may only run while attached, as it does from onCreateView.
        if (this.component == null) {
            DaggerParkingInjector.Builder builder = DaggerParkingInjector.builder();
            ParkingComponentHolder parkingComponentHolder = ParkingComponentHolder.INSTANCE;
            Application application = this.requireActivity().getApplication();
            builder.parkingComponent(parkingComponentHolder.getComponent(application));
            // The cast requires the host activity to be an AppCompatActivity; any other host
            // throws ClassCastException here.
            builder.activityHolder(new ActivityHolder((AppCompatActivity) this.requireActivity()));
            this.component = builder.build();
        }
        ParkingInjector injector = this.component;
        if (injector != null) {
            injector.injectRoute(this);
        }
    }

    /**
     * Shows details for a [Benefit].
     */
    private final void showDetailsFragment(Benefit benefit, boolean popBackStack) {
        // In the single-benefit path, the top entry of the parent back stack is popped before the
        // details are pushed.
        if (popBackStack) {
            this.getParentFragmentManager().popBackStack();
        }

        FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
        // The arguments set enter, exit, pop-enter (0, no animation) and pop-exit animations, in
        // that order.
        transaction.setCustomAnimations(AnimRes.enterAnimation, AnimRes.exitAnimation, 0, AnimRes.popExitAnimation);
        transaction.replace(ParkingViewIds.fragmentContainer, new BenefitDetailFragment(benefit), "parking_benefits_details_fragment");
        // The back stack entry lets Back leave the details screen again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Checks the cache first. On a miss it searches the current root view and caches only a view
     * it finds. It returns null when there is no root view (before onCreateView or after
     * onDestroyView) or the id is absent, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final BenefitsPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showBenefits(Benefit[] benefits) {
        // Handles three cases: zero benefits shows the empty layout; exactly one opens its details
        // and pops the top back stack entry; two or more fill the list adapter.
        boolean isEmpty = benefits.length == 0;
        if (isEmpty) {
            RecyclerView benefitsList = (RecyclerView) this._$_findCachedViewById(ParkingViewIds.benefitsList);
            benefitsList.setVisibility(View.GONE);
            LinearLayout emptyLayout = (LinearLayout) this._$_findCachedViewById(ParkingViewIds.emptyBenefitsLayout);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayout emptyLayout = (LinearLayout) this._$_findCachedViewById(ParkingViewIds.emptyBenefitsLayout);
            emptyLayout.setVisibility(View.GONE);
            RecyclerView benefitsList = (RecyclerView) this._$_findCachedViewById(ParkingViewIds.benefitsList);
            benefitsList.setVisibility(View.VISIBLE);
            // For example, if a refresh returns a single benefit, the screen navigates to that
            // benefit's details instead of listing one row, just as onCreateView does.
            if (benefits.length == 1) {
                this.showDetailsFragment(benefits[0], true);
            } else {
                // The adapter exists here because onViewCreated creates it before it calls
                // displayBenefits, and every path into showBenefits comes after that call.
                this.benefitsAdapter.setBenefits(benefits);
            }
        }

    }

    @Override
    public void showRetry(final Function0<Unit> execute) {
        // The execute callback runs when the user confirms; the presenter passes one that starts
        // loadBenefits again.
        ConfirmationDialog.DialogFactory dialogFactory = ConfirmationDialog.factory;
        Context context = this.requireContext();
        ConfirmationDialog.ConfirmationDialogBuilder builder = dialogFactory.create(context);
        builder.setOnConfirm(execute);
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before getPresenter, because the presenter field is null until injection.
        this.injectDependencies();
        // attachView also reports a benefits-viewed analytics event, so every creation of this
        // view counts once.
        this.getPresenter().attachView(this);
        // With a single benefit its details are shown right away instead of the list.
        if (this.getPresenter().hasSingleBenefit()) {
            this.showDetailsFragment(this.getPresenter().getFirstBenefit(), true);
            // Returning null means the fragment has no view, so Android does not call
            // onViewCreated and the list setup below is skipped.
            return null;
        } else {
            return inflater.inflate(ParkingLayouts.fragmentBenefits, container, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's subscriptions, so a request that is still pending
        // cannot call showBenefits on a destroyed view.
        this.getPresenter().detachView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.benefitsAdapter == null) {
            Context context = this.requireContext();
            BenefitListAdapter adapter = new BenefitListAdapter(context, new BenefitClickHandler());
            this.benefitsAdapter = adapter;
        }

        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(ParkingViewIds.benefitsSwipeRefresh);
        // The refresh spinner stops at once; the result arrives later through showBenefits or
        // showRetry.
        swipeRefresh.setOnRefreshListener(() -> {
            ((SwipeRefreshLayout) this._$_findCachedViewById(ParkingViewIds.benefitsSwipeRefresh)).setRefreshing(false);
            this.getPresenter().loadBenefits();
        });
        RecyclerView benefitsList = (RecyclerView) this._$_findCachedViewById(ParkingViewIds.benefitsList);
        benefitsList.setAdapter(this.benefitsAdapter);
        benefitsList = (RecyclerView) this._$_findCachedViewById(ParkingViewIds.benefitsList);
        Context context = this.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // order.
        benefitsList.setLayoutManager(new LinearLayoutManager(context, 1, false));
        View toolbar = this._$_findCachedViewById(ParkingViewIds.toolbar);
        ImageButton backButton = (ImageButton) toolbar.findViewById(ParkingViewIds.toolbarBackButton);
        // Back pops the parent fragment manager's back stack.
        backButton.setOnClickListener(clicked -> this.getParentFragmentManager().popBackStack());
        View toolbarView = this._$_findCachedViewById(ParkingViewIds.toolbar);
        TextView title = (TextView) toolbarView.findViewById(ParkingViewIds.toolbarTitle);
        title.setText(this.getText(ParkingStrings.benefitsTitle));
        // Called last so the list, adapter and refresh listener exist before the presenter pushes
        // data into them.
        this.getPresenter().displayBenefits();
    }


    /**
     * Adapts the adapter's Function1 click callback. A tapped benefit opens its details without
     * popping, so Back returns to the list.
     */
    private final class BenefitClickHandler implements Function1<Benefit, Unit> {
        public void handle(Benefit it) {
            BenefitsFragment.this.showDetailsFragment(it, false);
        }

        @Override
        public Unit invoke(Benefit benefit) {
            this.handle(benefit);
            return Unit.INSTANCE;
        }

    }


}
