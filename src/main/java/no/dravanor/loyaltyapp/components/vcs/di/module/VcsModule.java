/*
 * Screen-level module whose only job is to build a presenter from the manager, the update storage
 * and the tracker handed to it.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;

import app.analytics.api.UpdateTrackerApi;

public class VcsModule {

    public VcsModule(androidx.appcompat.app.AppCompatActivity activity) {
    }

    /**
     * Returns a new presenter on each call; any sharing comes from the caller's caching.
     */
    public VcsPresenter providePresenter(VcsManager api, UpdateChecker storage, UpdateTrackerApi helper) {
        return new VcsPresenter(api, storage, helper);
    }
}
