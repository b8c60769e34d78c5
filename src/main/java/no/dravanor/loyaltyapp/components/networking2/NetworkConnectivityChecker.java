/*
 * Answers whether any network is connected, and turns broadcast-driven change events into fresh
 * readings on an RxJava subject. The static isOnlineWith picks a scan by platform level: on M and
 * later it walks getAllNetworks, before that getAllNetworkInfo, and returns true if the predicate
 * accepts any entry. Each instance registers with the default EventBus when it is constructed, so
 * every NetworkStateChangedEvent pushes a new isDataAvailable result into connectedSubject.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import no.dravanor.loyaltyapp.components.networking2.event.NetworkStateChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class NetworkConnectivityChecker implements DataChecker {

    private static final NetworkInfoPredicate isConnectedPredicate = ConnectedInfoPredicate.getInstance();

    /**
     * Replays the latest reading to new subscribers; it stays empty until the first
     * NetworkStateChangedEvent arrives.
     */
    private final BehaviorSubject<Boolean> connectedSubject = BehaviorSubject.create();

	private final Context context;

	public NetworkConnectivityChecker(Context c) {
		this.context = c;
		// Registration happens in the constructor, so an instance receives change events from the
		// moment it exists.
		EventBus.getDefault().register(this);
	}
	
	public static boolean isOnline(Context context) {
		return isOnlineWith(context, isConnectedPredicate);
	}

    public static boolean isOnlineWith(Context context, NetworkInfoPredicate predicate) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, no network is reported.
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return hasConnectedNetwork(cm, predicate);
        } else {
            return hasConnectedNetworkInfo(cm, predicate);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasConnectedNetwork(ConnectivityManager cm, NetworkInfoPredicate predicate) {
        boolean out = false;
        for (Network network : cm.getAllNetworks()) {
            NetworkInfo info = cm.getNetworkInfo(network);
            // The loop continues after a hit, but the short-circuit OR skips the predicate once
            // out is true; a network with no info counts as not connected.
            out = out || (info != null && predicate.call(info));
        }
        return out;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean hasConnectedNetworkInfo(ConnectivityManager cm, NetworkInfoPredicate predicate) {
        boolean out = false;
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Entries are passed to the predicate without a null check, unlike the M and later
            // path.
            out = out || predicate.call(info);
        }
        return out;
    }

    @Override
    public boolean isDataAvailable() {
        return isConnected();
    }

    @Deprecated
	public boolean isConnected() {
		return isOnline(context);
	}

    @SuppressWarnings("unused")
	@Subscribe
    public void onEvent(NetworkStateChangedEvent event) {
        connectedSubject.onNext(isDataAvailable());
    }

    public interface NetworkInfoPredicate extends Func1<NetworkInfo,Boolean> {
	}
}
