package app.deeplink.matcher;

/**
 * Listener for app open events.
 */
public interface AppOpenListener {
    void onAppOpen();
}
