/*
 * Inflates the stored layout resource without attaching it, adds the root to the parent and
 * returns it. It takes the same steps as ResourceLayoutField, for use as a ViewFactory.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ResourceLayoutInflater implements ViewFactory {
    private final int layoutRes;

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        parent.addView(view);
        return view;
    }

    public ResourceLayoutInflater(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
