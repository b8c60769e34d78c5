/*
 * Wraps a field definition and the Android view that edits it, and tracks whether the last
 * validation failed. Subclasses read and write the value as text. markValid resets the flag and
 * asks the definition to validate. A failed validation calls setError2, which clears the flag and
 * plays an error animation plus a temporary animated error background.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public abstract class FieldView<V extends View> implements ConfirmationCallback {

    private final FieldDefinition field;
    protected final V view;
    /**
     * Starts true; only setError2 sets it false and only markValid sets it true.
     */
    private boolean valid;

    public FieldView(FieldDefinition field, V view) {
        this.field = field;
        this.view = view;
        this.valid = true;
    }

    private void restoreBackground(AnimationDrawable animationDrawable, Drawable originalBackground) {
        animationDrawable.stop();
        view.setBackground(originalBackground);
    }

    private void flashBackground() {
        Drawable originalBackground = view.getBackground();
        // The error drawable must be an AnimationDrawable or the cast below fails.
        view.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), DrawableIds.errorBackground));

        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        // Uses 450 ms fades between animation frames.
        animationDrawable.setEnterFadeDuration(450);
        animationDrawable.setExitFadeDuration(450);
        animationDrawable.start();

        // The Handler is bound to the calling thread's looper, so call this from a looper thread
        // such as the main thread. The background is restored after 1000*5-50 = 4950 ms.
        new Handler().postDelayed(() -> {
            restoreBackground(animationDrawable, originalBackground);
        }, 1000 * 5 - 50);

    }

    protected void markRequired(TextView label) {
        if (label == null) {
            return;
        }
        // Appends " *" on every call, so calling it twice adds two stars.
        String labelText = label.getText() + " *";
        label.setText(labelText);
    }

    public void clearError() {
        // A null message returns early in showError, so this shows nothing and leaves the valid
        // flag as it is.
        showError(null);
    }

    public Context getContext() {
        return view.getContext();
    }

    public FieldDefinition getField() {
        return field;
    }

    public String getFieldName() {
        return field.getFieldName();
    }

    public abstract String getValue2();

    public V getView() {
        return view;
    }

    public boolean isVisible() {
        return field.isVisible();
    }

    public boolean isValid() {
        return valid;
    }

    public void setError2(String msg) {
        this.valid = false;
        showError(msg);
    }

    public void requestFocus(){
        view.requestFocus();
    }

    protected void showError(String msg) {
        // Null means there is nothing to show; an empty string still animates.
        if (msg == null) {
            return;
        }

        Animation animationError = AnimationUtils.loadAnimation(getContext(), ThemeAttrs.attrSecond);
        view.startAnimation(animationError);
        flashBackground();
    }

    public abstract void setValue2(String val);

    public void startAnimation(Animation animation) {
        view.startAnimation(animation);
    }

    public void markValid() {
        // Sets the flag true first so validate can set it false again; afterwards isValid reflects
        // the current value.
        this.valid = true;
        field.validate(this);
    }
}
