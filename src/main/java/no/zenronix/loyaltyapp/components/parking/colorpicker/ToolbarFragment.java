/*
 * Hides the host activity's action bar a short delay after the fragment starts and shows it again
 * when the fragment stops. A main-thread Handler posts the hide after the platform's medium
 * animation time. onStop cancels any pending hide before showing the bar, so a quick start and
 * stop does not leave it hidden. The host activity must be a ParkingActivity.
 */
package no.zenronix.loyaltyapp.components.parking.colorpicker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import no.zenronix.loyaltyapp.components.parking.ParkingActivity;

public class ToolbarFragment extends Fragment {

    private final Runnable delayedRunnable = () -> {
        final androidx.appcompat.app.ActionBar toolbar = ((ParkingActivity) requireActivity()).getSupportActionBar();
        if (toolbar != null) {
            toolbar.hide();
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Emptied in onDestroyView so views from a destroyed layout are not kept.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Runs the toolbar update after the medium animation time.
     */
    @Override
    public void onStart() {
        try {
            handler.postDelayed(delayedRunnable,
                getResources().getInteger(android.R.integer.config_mediumAnimTime));
        } catch (Exception ignored) {
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(delayedRunnable);
        final androidx.appcompat.app.ActionBar toolbar = ((ParkingActivity) requireActivity()).getSupportActionBar();
        if (toolbar != null) {
            toolbar.show();
        }
        super.onStop();
    }
}
