/*
 * Inflates a fixed layout resource into the container and returns its root view with no further
 * setup. Because attachToRoot is false, the explicit addView is the only attach, and the inflated
 * root rather than the container is returned.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public final class PlainViewFactory implements ViewFactory {

    @LayoutRes
    private final int layoutResId;

    public PlainViewFactory(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup container) {
        View view = inflate(container, layoutResId);
        container.addView(view);
        return view;
    }

    @NonNull
    private View inflate(ViewGroup container, int layoutResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        return layoutInflater.inflate(layoutResId, container, false /* attachToRoot */);
    }
}
