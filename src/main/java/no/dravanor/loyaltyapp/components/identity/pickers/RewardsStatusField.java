/*
 * A form entry keyed "rewards_status" that posts a RewardsStatusEvent on the default EventBus when
 * its bound view is tapped. The event carries no data, so subscribers act on its type alone.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class RewardsStatusField implements ClickableField {
    @Override
    public String getFieldKey() {
        return "rewards_status";
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new RewardsStatusEvent());
    }

    @Override
    public void bind(View inputView) {
        inputView.setOnClickListener(this);
    }

    public class RewardsStatusEvent {}
}
