/*
 * Abstract fragment that shows a checkable list of selection entries. Its arguments give a name,
 * the initially selected entries and all entries; onStart pushes available and selected to the
 * presenter, then asks it to load data. showItems and updateSelected drive a CheckableItemAdapter
 * and copy the lists into a SelectionStore, so they survive recreation. The confirm button submits
 * the checked items to the presenter under the name, while saveSelection reports them to the
 * listener instead. Subclasses provide initLayout, which runs before the base onCreate.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.BaseMvpFragment;
import app.mvp.base.StateHolder;
import app.ui.util.ButtonUtils;
import no.dravanor.loyaltyapp.components.identity.CheckableItemAdapter;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public abstract class SelectionFragment
        extends BaseMvpFragment<RegistrationView, RegistrationPresenter, StateHolder<RegistrationView>>
        implements RegistrationView, View.OnClickListener {

    protected String name;
    protected ValueListener<List<SelectionEntry>> listener;
    /**
     * Taken from the arguments and replaced by saveSelection with the adapter's checked items.
     */
    protected ArrayList<SelectionEntry> selected;
    protected ArrayList<SelectionEntry> entries;
    ListView listView;
    Button confirmButton;
    /**
     * Null until showItems runs; updateSelected, saveSelection, submitSelection and
     * onSaveInstanceState all depend on it.
     */
    protected CheckableItemAdapter adapter;

    protected abstract void initLayout();

    private void bindViews(View view) {
        listView = view.findViewById(ViewIds.selection_list);
        confirmButton = view.findViewById(ViewIds.confirm_button);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void showItems(List<SelectionEntry> entries) {
        // A copy of entries goes to the adapter, so it does not share the caller's list.
        adapter = new CheckableItemAdapter(getActivity(), LayoutIds.item_selection_entry, new ArrayList<>(entries));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter.createItemClickListener());
        // The store keeps the entries so SelectionStore.apply can show them again after
        // recreation.
        getStore().setAvailable(entries);
    }

    @Override
    public void updateSelected(List<SelectionEntry> entries) {
        adapter.setCheckedItems(entries);
        getStore().setSelected(entries);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public StateHolder<RegistrationView> createStateHolder() {
        return new SelectionStore();
    }

    @Override
    public SelectionStore getStore() {
        return (SelectionStore) state;
    }

    protected void saveSelection() {
        // The cast requires getCheckedItems to return an ArrayList.
        selected = (ArrayList<SelectionEntry>) adapter.getCheckedItems();
        if (listener != null) {
            listener.onValueSelected(adapter.getCheckedItems(), name);
        }
    }

    protected void submitSelection() {
        // Without a name from the arguments, confirming sends nothing.
        if (name != null) {
            getPresenter().submit(name, adapter.getCheckedItems());
        }
    }

    @Override
    public void showProgress() {
        // The confirm button stays disabled during progress so the selection cannot be sent twice.
        ButtonUtils.disableButton(confirmButton);
    }

    @Override
    public void hideProgress() {
        ButtonUtils.enableButton(confirmButton);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.confirm_button) {
            submitSelection();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initLayout runs before super.onCreate, so subclass setup is in place before base
        // initialization.
        initLayout();
        super.onCreate(savedInstanceState);
        // getArguments must be non-null; the three values come from the keys "BUNDLE_NAME",
        // "BUNDLE_SELECTION" and "BUNDLE_ENTRIES".
        name = getArguments().getString("BUNDLE_NAME");
        selected = getArguments().getParcelableArrayList("BUNDLE_SELECTION");
        entries = getArguments().getParcelableArrayList("BUNDLE_ENTRIES");
        try {
            // The soft keyboard is kept hidden while the list is shown; any exception from this
            // call is ignored.
            getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            // do nothing
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The keyboard is made visible again when the fragment is destroyed, with any
            // exception ignored as in onCreate.
            getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
            // do nothing
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated, so whatever the base class does there finds
        // listView and confirmButton set.
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current checks are copied into the store before the bundle is written, so restore
        // shows what the user had ticked.
        getStore().setSelected(adapter.getCheckedItems());
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_selection, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Available is pushed before selected; updateSelected uses the adapter that showItems
        // creates.
        getPresenter().showAvailable(entries);
        getPresenter().showSelected(selected);
        getPresenter().loadData();
    }
}
