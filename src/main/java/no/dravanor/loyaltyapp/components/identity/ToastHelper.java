/*
 * Shows a short toast, centred on screen, whose view is inflated from LayoutIds.customToast.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public final class ToastHelper {

    /**
     * Build and show custom toast.
     */
    public static final void showCustomToast(Context context) {
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);

        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = LayoutIds.customToast;
        LinearLayout toastLayout = new LinearLayout(context);
        toastLayout.setBackgroundColor(Color.TRANSPARENT);

        // The transparent LinearLayout is passed only so the inflater can build layout params for
        // the root. With attachToRoot false, the view is not added to it.
        View toastView = inflater.inflate(layout, toastLayout, false);

        toast.setView(toastView);

        toast.show();
    }
}
