/*
 * A form entry keyed "geofencing" that posts a GeofencingEvent on the default EventBus when its
 * bound view is tapped. The event carries no data, so subscribers act on its type alone.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public class GeofencingField implements ClickableField {

    @Override
    public String getFieldKey() {
        return "geofencing";
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new GeofencingEvent());
    }

    @Override
    public void bind(View inputView){
        inputView.setOnClickListener(this);
    }

    public class GeofencingEvent {
    }
}
