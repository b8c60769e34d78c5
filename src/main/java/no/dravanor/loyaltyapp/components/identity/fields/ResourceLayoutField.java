/*
 * Inflates a fixed layout resource without attaching it, adds the root as the parent's last child
 * and returns that root. It is a ViewFactory for the binders, which then search the returned view
 * for the field's tagged child.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ResourceLayoutField implements ViewFactory {
    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        parent.addView(view);
        return view;
    }

    private final int layoutRes;

    public ResourceLayoutField(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
