/*
 * Supplies the Task that IdentityModule.provideLogoutAction builds from a Context, the
 * NavigationList, the session controller and an AnalyticsTracker. Only Provider handles are kept,
 * so the four inputs are resolved each time get() runs and the module makes a new Task each time.
 * The AnalyticsTracker input is the type ProvideAnalyticsFactory produces, and ParkingFactory
 * consumes a Task of this same type.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import app.analytics.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.NavigationList;
import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides Task from IdentityModule.provideLogoutAction. */
public final class ProvideAuthenticatorFactory implements Factory<Task> {
    private final IdentityModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NavigationList> navigationListProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    public ProvideAuthenticatorFactory(IdentityModule module, Provider<Context> contextProvider, Provider<NavigationList> navigationListProvider, Provider<SessionController> sessionProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.navigationListProvider = navigationListProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<Task> create(IdentityModule module, Provider<Context> contextProvider, Provider<NavigationList> navigationListProvider, Provider<SessionController> sessionProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new ProvideAuthenticatorFactory(module, contextProvider, navigationListProvider, sessionProvider, analyticsProvider);
    }

    @Override
    public Task get() {
        // Inputs are resolved in parameter order (context, navigation list, session, analytics),
        // and a null Task throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLogoutAction(contextProvider.get(), navigationListProvider.get(), sessionProvider.get(), analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
