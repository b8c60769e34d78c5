package app.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Lifecycle steps every top-level screen shares: it takes over the intent it is re-opened with,
 * and leaves without a transition.
 */
public final class LifecycleDelegate {

    private final Activity activity;

    public LifecycleDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onNewIntent(Intent intent) {
        activity.setIntent(intent);
    }

    public void onFinish() {
        activity.overridePendingTransition(0, 0);
    }
}
