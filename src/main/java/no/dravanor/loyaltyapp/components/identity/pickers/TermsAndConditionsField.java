/*
 * A form entry keyed "terms_and_conditions" that posts a TermsAndConditionsEvent on the default
 * EventBus when its bound view is tapped. The event carries no data, so subscribers act on its
 * type alone.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class TermsAndConditionsField implements ClickableField {

    @Override
    public String getFieldKey() {
        return "terms_and_conditions";
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new TermsAndConditionsEvent());

    }

    @Override
    public void bind(View view) {
        view.setOnClickListener(this);
    }

    public class TermsAndConditionsEvent {}
}
