// Stand-in for Chivorn's DateTimeOptionsPicker library, which no registry serves here: only the members
// the app's date picker calls, written from those callers.
package com.chivorn.datetimeoptionspicker.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * A picker shown inside a container view (decorView): a content area for the picker layout
 * that can be dismissed with the back key or by a click outside it.
 */
public class BasePickerView {

    protected final Context context;
    protected ViewGroup contentContainer;
    public ViewGroup decorView;
    protected ViewGroup rootView;

    protected int pickerview_timebtn_nor = 0xFF057DFF;
    protected int pickerview_bg_topbar = 0xFFF5F5F5;
    protected int pickerview_topbar_title = 0xFF000000;
    protected int bgColor_default = 0xFFFFFFFF;

    private Animation inAnim;
    private Animation outAnim;
    private boolean showing;
    private boolean outSideCancelable;
    private boolean dialogOutSideCancelable;
    private boolean cancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Creates the root and content views (animStyle is only used by dialog pickers). */
    protected void initViews(int animStyle) {
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
    }

    protected void init() {
        inAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        outAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
    }

    protected void initEvents() {
        rootView.setOnClickListener(v -> {
            if (outSideCancelable || (isDialog() && dialogOutSideCancelable)) {
                dismiss();
            }
        });
        contentContainer.setClickable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing() && cancelable) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        this.dialogOutSideCancelable = cancelable;
    }

    public BasePickerView setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** Whether the back key dismisses the picker. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isDialog() {
        return false;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * v is ignored in this stub, while the library's picker keeps it as the view that opened it.
     */
    public void show(View v, boolean withAnim) {
        if (isShowing() || decorView == null) {
            return;
        }
        showing = true;
        decorView.addView(rootView);
        rootView.requestFocus();
        if (withAnim && inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
    }

    /**
     * Removes the picker at once without its out animation; the library's picker, when shown with
     * animation, plays that animation before removing it.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        showing = false;
        if (outAnim != null) {
            contentContainer.clearAnimation();
        }
        decorView.removeView(rootView);
    }
}
