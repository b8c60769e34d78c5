/*
 * Shows a dialog fragment with a transparent background from a fixed layout. It closes when its
 * close button is tapped, or by itself five seconds after its view is created. Every dismissal,
 * manual or automatic, reaches onDismiss and then the optional dismiss listener. Views are looked
 * up through a cache that lasts one view lifetime and is emptied in onDestroyView. The fixed tag
 * string is exposed both through the companion and a static method.
 */
package app.dialog.nfc;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import offers.LayoutIds;
import offers.ResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PopUpDialog extends DialogFragment {
    private final long autoDismissDelayMs;
    private DismissListener dismissListener;
    private static final String TAG = "CarbonPopUpDialog";

    public static final Companion companion = new Companion(null);
    public Map<Integer, View> viewCache;

    public PopUpDialog() {
        super();
        this.autoDismissDelayMs = 5000L;
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns a cached view when present, otherwise looks it up in the current view hierarchy and
     * caches only non-null results. Before onCreateView returns, or after the view is destroyed,
     * it gives null.
     */
    public View findCachedView(int cacheKey) {
        View targetView = viewCache.get(cacheKey);
        if (targetView != null) {
            return targetView;
        }
        View parentView = getView();
        if (parentView == null) {
            targetView = null;
        } else {
            targetView = parentView.findViewById(cacheKey);
        }

        if (targetView != null) {
            viewCache.put(cacheKey, targetView);
        }

        return targetView;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public final void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private static void onCloseClick(PopUpDialog popUpDialog, View view) {
        Intrinsics.checkNotNullParameter(popUpDialog, "this$0");
        popUpDialog.dismiss();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // No dialog window exists when the fragment is embedded rather than shown as a dialog,
        // hence the checks.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return inflater.inflate(LayoutIds.popUpDialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the next view lifetime from reusing views of the destroyed
        // hierarchy.
        clearViewCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    private static void onAutoDismiss(PopUpDialog popUpDialog) {
        Intrinsics.checkNotNullParameter(popUpDialog, "this$0");
        // By the time the delay ends, the user may already have closed the dialog or it may be
        // detached, so it is dismissed only while still added.
        if (popUpDialog.isAdded()) {
            popUpDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PopUpDialog popUpDialog = this;
        ((ImageButton) findCachedView(ResourceIds.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopUpDialog.onCloseClick(popUpDialog, view);
            }
        });
        // Posted on the current thread's looper. The delay counts from view creation, not from
        // when the dialog becomes visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                PopUpDialog.onAutoDismiss(popUpDialog);
            }
        }, this.autoDismissDelayMs);


    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return PopUpDialog.TAG;
        }

    }

    public static String tag() {
        return PopUpDialog.TAG;
    }


}
