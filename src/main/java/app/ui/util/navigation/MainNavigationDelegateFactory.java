package app.ui.util.navigation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Makes the {@link NavigationDelegate} of a screen. Implemented by the application.
 */
public interface MainNavigationDelegateFactory {

    NavigationDelegate getDelegate(AppCompatActivity activity);

    default NavigationDelegate create(AppCompatActivity activity) {
        return getDelegate(activity);
    }
}
