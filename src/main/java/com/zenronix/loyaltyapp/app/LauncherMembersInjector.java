/*
 * Fills the three fields of a LauncherActivity, as a Dagger MembersInjector, from providers held
 * since construction. Each injectMembers call asks every provider again, so each provider decides
 * whether the activity gets a shared object or a new one.
 */
package com.zenronix.loyaltyapp.app;

import javax.inject.Provider;

import dagger.MembersInjector;

import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

/** Sets the launcher's tracker, session and post-log-in operation. */
public final class LauncherMembersInjector implements MembersInjector<LauncherActivity> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<FormVisitor> postAuthenticationOperationProvider;

    public LauncherMembersInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<SessionController> sessionProvider,
                                   Provider<FormVisitor> postAuthenticationOperationProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.postAuthenticationOperationProvider = postAuthenticationOperationProvider;
    }

    public static MembersInjector<LauncherActivity> create(Provider<AnalyticsTracker> analyticsProvider,
                                                           Provider<SessionController> sessionProvider,
                                                           Provider<FormVisitor> postAuthenticationOperationProvider) {
        return new LauncherMembersInjector(analyticsProvider, sessionProvider, postAuthenticationOperationProvider);
    }

    @Override
    public void injectMembers(LauncherActivity instance) {
        if (instance == null) {
            // Fails at once on null, before any provider is asked.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Written directly, so these fields must be visible in this package. They are set in this
        // order, so a provider that throws leaves the later fields unset.
        instance.analytics = analyticsProvider.get();
        instance.sessionProvider = sessionProvider.get();
        instance.postAuthenticationOperation = postAuthenticationOperationProvider.get();
    }
}
