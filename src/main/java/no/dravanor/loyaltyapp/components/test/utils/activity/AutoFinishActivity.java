package no.dravanor.loyaltyapp.components.test.utils.activity;

import android.app.Activity;

/**
 * Test Activity that finishes as soon as it starts
 */
public class AutoFinishActivity extends Activity {

    /**
     * super.onStart() must run first, because Android requires it before finish.
     */
    @Override
    protected void onStart() {
        super.onStart();

        finish();
    }
}
