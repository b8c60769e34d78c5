package no.dravanor.loyaltyapp.components.rewards.tools.display;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Window set-up the rewards screens do between super.onCreate and setting their layout: content transitions
 * for the shared reward image, postponed until the image has loaded where the screen loads one first.
 */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void inject(Activity activity) {
        activity.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    // the screen starts the postponed transition from its image callback (supportStartPostponedEnterTransition)
    public static void setUp(AppCompatActivity activity) {
        inject(activity);
        activity.supportPostponeEnterTransition();
    }

    public static View getRootView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
