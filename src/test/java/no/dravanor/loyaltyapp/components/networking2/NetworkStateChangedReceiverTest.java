/*
 * Sends the platform's connectivity broadcast and counts the NetworkStateChangedEvent posts that
 * reach this object through the default EventBus, expecting exactly one.
 */
package no.dravanor.loyaltyapp.components.networking2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.zenronix.loyaltyapp.app.ShellTesting;

import no.dravanor.loyaltyapp.components.networking2.event.NetworkStateChangedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** in App, the system's connectivity broadcast reaches the manifest's receiver, which posts the app-wide event. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateChangedReceiverTest {
    /**
     * Incremented by onEvent; JUnit makes a fresh instance per test, so it starts at zero.
     */
    private int events;

    @Subscribe
    public void onEvent(NetworkStateChangedEvent event) {
        events++;
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @Test
    public void connectivityChangePostsNetworkStateChangedEvent() {
        EventBus.getDefault().register(this);
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Broadcasts are delivered on the main looper, so idling it runs the receiver before
            // the count is read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The default bus outlives the test, so unregistering in finally keeps this instance
            // off it even if sending throws.
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events);
    }
}
