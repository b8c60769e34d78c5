/*
 * A form entry keyed "consentsAcceptAll". When its bound view is tapped, it posts a
 * ConsentsAcceptAllEvent on the default EventBus for subscribers to handle accepting all consents.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class ConsentsAcceptAllField implements ClickableField {
    @Override
    public String getFieldKey() {
        return "consentsAcceptAll";
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ConsentsAcceptAllEvent());
    }

    public static final class ConsentsAcceptAllEvent {
    }

    @Override
    public void bind(View fieldView) {
        fieldView.setOnClickListener(this);
    }
}
