/*
 * Turns an activity and a LoyaltyConfig into a NavigationDelegate through the factory that the
 * config exposes.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.navigation.NavigationDelegate;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public class PresenterModule {

    /**
     * This method is package-private, so only code in this package, such as PresenterFactory, can
     * call it.
     */
    NavigationDelegate providePresenter(AppCompatActivity activity, LoyaltyConfig config) {
        return config.getMainNavigationActivityDelegateFactory().create(activity);
    }
}
