/*
 * Binds a Spinner field. It installs the given LanguageAdapter, preselects an index and posts a
 * PickerItemHolder on the default EventBus whenever an item is selected. The inflation and the
 * required and enabled handling come from AbstractFieldBinder.bind.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;
import no.dravanor.loyaltyapp.components.identity.language.LanguageAdapter;
import no.dravanor.loyaltyapp.components.identity.phone.Country;
import no.dravanor.loyaltyapp.components.identity.pickers.PickerItemHolder;

import org.greenrobot.eventbus.EventBus;

public final class SpinnerFieldFactory extends AbstractFieldBinder<Spinner> {
    private final LanguageAdapter adapter;
    private final int selectedIndex;

    @Override
    protected FieldView<Spinner> createBinding(Spinner view, FieldDefinition formField) {
        view.setAdapter(this.adapter);
        // Passing false sets the starting selection without animation. The index must lie within
        // the adapter's items.
        view.setSelection(this.selectedIndex, false);
        view.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position
                            , long id) {
                        // The adapter item is cast to Country, so every item at a selectable
                        // position must be a Country or the cast throws. Subscribers to
                        // PickerItemHolder on the default bus receive each pick.
                        EventBus.getDefault().post(new PickerItemHolder((Country) adapter.getItem(position)));
                    }
                });
        // The binding wraps the same configured spinner, so onConfirmed from applyState acts on
        // this adapter-backed view.
        return new SpinnerFieldBinding(formField, view);
    }

    public SpinnerFieldFactory(ViewFactory inflater, LanguageAdapter
            adapter, int selectedIndex) {
        super(inflater);
        this.adapter = adapter;
        this.selectedIndex = selectedIndex;
    }
}
