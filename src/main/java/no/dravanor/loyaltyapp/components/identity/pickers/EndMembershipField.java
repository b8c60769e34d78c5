/*
 * A form entry keyed "end_membership" that posts an EndMembershipEvent on the default EventBus
 * when its bound view is tapped. The event carries no data, so subscribers act on its type alone.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class EndMembershipField implements ClickableField {
    @Override
    public String getFieldKey() {
        return "end_membership";
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EndMembershipEvent());
    }

    @Override
    public void bind(View fieldView) {
        fieldView.setOnClickListener(this);
    }

    public static final class EndMembershipEvent {
    }
}
