/*
 * Contract for a form entry identified by a key that acts when its view is tapped; bind routes the
 * view's clicks to this listener.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

public interface ClickableField extends View.OnClickListener {
    String getFieldKey();
    void bind(View inputView);
}
