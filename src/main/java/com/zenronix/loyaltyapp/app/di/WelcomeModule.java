/*
 * Builds the welcome PageConfig from a fixed list of page models and a WelcomePagesTracker around
 * the injected Tracker.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.R;

import java.util.Arrays;

import app.analytics.tracking.WelcomePagesTracker;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.welcome.PageConfig;
import no.dravanor.loyaltyapp.components.welcome.PageModel;

/** The welcome pages a first start shows: the app's own pictures and texts. */
public final class WelcomeModule {

    /**
     * Three pages are listed in this order: card, offers, parking. Each PageModel pairs a drawable
     * with the string resource of the same name. The list handed over comes from Arrays.asList, so
     * it is fixed-size, and any attempt to add or remove an entry throws
     * UnsupportedOperationException.
     */
    public PageConfig providePageConfig(Tracker tracker) {
        return new PageConfig(Arrays.asList(
                new PageModel(R.drawable.shell_welcome_card, R.string.shell_welcome_card),
                new PageModel(R.drawable.shell_welcome_offers, R.string.shell_welcome_offers),
                new PageModel(R.drawable.shell_welcome_parking, R.string.shell_welcome_parking)),
                new WelcomePagesTracker(tracker));
    }
}
