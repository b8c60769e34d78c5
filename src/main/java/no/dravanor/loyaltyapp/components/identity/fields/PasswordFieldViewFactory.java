/*
 * Inflates a password-field layout, turns its input into a masked text password field while
 * keeping the layout's typeface, attaches it to the container and returns the root view.
 */
package no.dravanor.loyaltyapp.components.identity.fields;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import no.dravanor.loyaltyapp.components.identity.ViewIds;

public final class PasswordFieldViewFactory implements ViewFactory {

    @LayoutRes
    private final int layoutResId;

    public PasswordFieldViewFactory(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup container) {
        View view = inflate(container, layoutResId);
        EditText passwordInput = view.findViewById(ViewIds.passwordInput);
        // changing the input type resets the typeface, so it is restored afterwards
        Typeface typeface = passwordInput.getTypeface();
        // The class and variation flags are combined so the input is treated as a text password,
        // and the transformation method then masks the characters on screen.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        passwordInput.setTypeface(typeface);
        container.addView(view);
        return view;
    }

    @NonNull
    private View inflate(@NonNull ViewGroup container, @LayoutRes int layoutResId) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflating without attaching lets the container supply layout params, while addView in
        // createView does the single actual attach.
        return layoutInflater.inflate(layoutResId, container, false /* attachToRoot */);
    }
}
