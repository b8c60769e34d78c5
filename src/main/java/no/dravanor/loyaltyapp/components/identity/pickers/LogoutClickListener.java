/*
 * Makes a clickable "logout" field. bind() sets this object as the view's click listener, and each
 * click posts a new LogoutEvent on the default EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class LogoutClickListener implements ClickableField {
    /**
     * Carries no data; subscribers react to its type alone.
     */
    public static final class LogoutEvent {
    }

    @Override
    public String getFieldKey() {
        return "logout";
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    public void bind(View fieldView) {
        fieldView.setOnClickListener(this);
    }
}
