/*
 * Defines what a form field picker must offer: attaching to an EditText with a FragmentManager,
 * pausing, and an action name.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.widget.EditText;

public interface FieldPicker<V> {
    void attachField(EditText editText, androidx.fragment.app.FragmentManager fragmentManager);

    void onPause();

    String getActionName();
}
