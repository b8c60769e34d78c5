/*
 * Fills GameActivity's injected field. injectMembers rejects a null activity with a
 * NullPointerException, then reads one AppSettings from the provider into the activity's
 * appSettings field.
 */
package no.dravanor.loyaltyapp.components.web.game.view;

import javax.inject.Provider;

import app.common.AppSettings;
import dagger.MembersInjector;

public final class GameActivityMembersInjector implements MembersInjector<GameActivity> {
    private final Provider<AppSettings> sessionStoreProvider;

    public GameActivityMembersInjector(Provider<AppSettings> sessionStoreProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static MembersInjector<GameActivity> create(Provider<AppSettings> sessionStoreProvider) {
        return new GameActivityMembersInjector(sessionStoreProvider);
    }

    @Override
    public void injectMembers(GameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked anew on each injection, so whether activities share one
        // AppSettings depends on how it is bound.
        instance.appSettings = sessionStoreProvider.get();
    }
}
