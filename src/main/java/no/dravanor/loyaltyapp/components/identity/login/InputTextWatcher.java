/*
 * Adapts TextWatcher to a one-method listener that fires after every change to the text.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells its listener when the text of the watched input field has changed.
 */
public class InputTextWatcher implements TextWatcher {

    public interface Listener {
        void onInputChanged();
    }

    private final Listener listener;

    public InputTextWatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback notifies, once per edit; the listener gets no text and must read the
        // field itself.
        listener.onInputChanged();
    }
}
