/*
 * Adds session checks to ProfileSettingsPresenter. refreshConsents shows the no-session state when
 * the session controller has no session and otherwise defers to the base method; onResume replaces
 * the base version and refreshes only when a session exists.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import app.analytics.AnalyticsTracker;

import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import org.greenrobot.eventbus.EventBus;

public class SessionProfilePresenter extends ProfileSettingsPresenter {
    private final SessionController session;

    public SessionProfilePresenter(ProfileTask command, ProfileLoadView membersProvider, EventBus bus, AnalyticsTracker analytics, SessionController session, ProfileRefreshContract refreshContract) {
        super(command, bus, analytics, membersProvider, refreshContract);
        this.session = session;
    }

    @Override
    public void refreshConsents() {
        if (session.getSession() == null) {
            getView().showNoSession();
        } else {
            super.refreshConsents();
        }
    }

    @Override
    public void onResume() {
        // With no session, resuming does nothing, so the no-session state appears only via a
        // direct refreshConsents call.
        if (session.getSession() != null) {
            this.refreshConsents();
        }
    }
}
