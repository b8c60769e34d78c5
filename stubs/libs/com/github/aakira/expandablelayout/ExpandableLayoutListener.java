// Stand-in for ExpandableLayout (com.github.aakira:expandable-layout), not served here: the listener the app implements.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
