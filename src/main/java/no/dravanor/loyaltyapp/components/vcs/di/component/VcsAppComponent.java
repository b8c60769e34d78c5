/*
 * Contract for the app-level component, exposing the network manager, the tracker and the
 * update-check storage that screen components draw from.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import app.analytics.api.UpdateTrackerApi;

import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;

public interface VcsAppComponent {
    VcsManager getVcsManager();

    UpdateTrackerApi getHelper();

    UpdateChecker getStorage();
}
