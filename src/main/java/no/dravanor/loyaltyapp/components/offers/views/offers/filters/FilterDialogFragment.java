/*
 * Shows the filter categories in a vertical list and forwards the dialog's two buttons to the
 * injected FilterPresenter. The presenter calls back through FilterCallbacks to refresh the list
 * or show a toast. It is attached once the view exists and detached before the view is destroyed.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import offers.LayoutIds;
import offers.ResourceIds;
import offers.di.OffersInitializer;
import offers.di.component.DaggerOffersScreenComponent;
import app.di.factory.ActivityModule;
import app.ui.util.ToastUtils;

/** The offers' filter dialog: a category list of shops and tags to tick, applied or cleared. */
public final class FilterDialogFragment extends DialogFragment implements FilterCallbacks {

    /**
     * This static holder lets callers write FilterDialogFragment.Companion.newInstance(), and it
     * takes no arguments.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public FilterDialogFragment newInstance() {
            return new FilterDialogFragment();
        }
    }

    /**
     * Both fields are set by the injection in onCreate and are null until then.
     */
    public FilterPresenter presenter;
    public FilterCategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter and adapter are set before any
        // later lifecycle step uses them.
        DaggerOffersScreenComponent.builder()
                .offersAppComponent(OffersInitializer.instance.getOrCreateComponent(requireActivity().getApplication()))
                .activityModule(new ActivityModule(requireActivity()))
                .build()
                .injectOfferFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.filterDialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(ResourceIds.filterCategoryList);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        // Apply tells the presenter first and then closes the dialog, while clear keeps the dialog
        // open so the cleared list can be seen.
        view.findViewById(ResourceIds.filterApply).setOnClickListener(v -> {
            presenter.applyFilters();
            dismiss();
        });
        view.findViewById(ResourceIds.filterClear).setOnClickListener(v -> presenter.clearFilters());
        // The presenter is attached last, after the list has its adapter, so its first callbacks
        // find a ready list.
        presenter.attachView(this, view.getContext());
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void clearFilters() {
        // Every row is redrawn, since clearing can change any tick.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFilterGroups(List<FilterCategory> filterGroup) {
        adapter.setFilters(filterGroup);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String text) {
        ToastUtils.showToastText(requireContext(), text, Toast.LENGTH_SHORT);
    }
}
