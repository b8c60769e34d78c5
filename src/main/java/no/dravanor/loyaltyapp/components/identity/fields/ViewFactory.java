/*
 * Creates a field's View inside the parent it will be added to.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(ViewGroup parent);
}
