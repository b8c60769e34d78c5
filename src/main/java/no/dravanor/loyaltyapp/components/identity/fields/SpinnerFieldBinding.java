/*
 * FieldView for a Spinner. The value accessors return an empty string and ignore input, isVisible
 * reports false, and onDismissed does nothing. onConfirmed, which applyState calls for disabled
 * fields, makes the spinner unclickable and unfocusable, so it stops taking touch and focus.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.widget.Spinner;

import no.dravanor.loyaltyapp.components.identity.FieldDefinition;
import no.dravanor.loyaltyapp.components.identity.FieldView;

public final class SpinnerFieldBinding extends FieldView<Spinner> {
    @Override
    public String getValue2() {
        return "";
    }

    @Override
    public void setValue2(String value) {
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onConfirmed() {
        Spinner spinner = this.view;
        spinner.setClickable(false);
        spinner.setFocusable(false);
        spinner.setFocusableInTouchMode(false);
    }

    public SpinnerFieldBinding(FieldDefinition<?> field, Spinner view) {
        super(field, view);
    }
}
