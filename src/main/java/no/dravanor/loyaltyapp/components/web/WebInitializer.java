package no.dravanor.loyaltyapp.components.web;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Warms the WebView up (loads its provider and cookie store, the slow part of a first web screen)
 * while the launcher routes, so the home page opens fast. The application takes part by calling
 * {@link #initialize(Application)}; the launcher then starts it once. The subject tells the state.
 */
public final class WebInitializer {

    public enum State { IDLE, INITIALIZING, READY, FAILED }

    private static Context context;
    private static BehaviorSubject<State> stateSubject;

    private WebInitializer() {
    }

    public static void initialize(Application application) {
        context = application.getApplicationContext();
        stateSubject = BehaviorSubject.createDefault(State.IDLE);
    }

    /** Null until the application has called {@link #initialize(Application)}. */
    public static BehaviorSubject<State> getStateSubject() {
        return stateSubject;
    }

    public static void startInitialization() {
        if (stateSubject.getValue() != State.IDLE) {
            return;
        }
        stateSubject.onNext(State.INITIALIZING);
        try {
            WebSettings.getDefaultUserAgent(context);
            CookieManager.getInstance();
            stateSubject.onNext(State.READY);
        } catch (RuntimeException e) {
            // no WebView on this device (or it is being updated): the web screens show their error state
            stateSubject.onNext(State.FAILED);
        }
    }
}
