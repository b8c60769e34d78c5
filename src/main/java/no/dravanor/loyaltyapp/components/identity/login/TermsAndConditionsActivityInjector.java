/*
 * Dagger members injector that sets a TermsAndConditionsActivity's analyticsTracker field from the
 * supplied provider. create() is a static factory equal to the constructor. Each injectMembers
 * call asks the provider again, so whether activities share a tracker depends on how the provider
 * is bound.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import dagger.MembersInjector;

import java.util.Objects;

import app.analytics.AnalyticsTracker;

public final class TermsAndConditionsActivityInjector implements MembersInjector<TermsAndConditionsActivity> {
    private final javax.inject.Provider<AnalyticsTracker> provider;

    public TermsAndConditionsActivityInjector(javax.inject.Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TermsAndConditionsActivity> create(javax.inject.Provider<AnalyticsTracker> provider) {
        return new TermsAndConditionsActivityInjector(provider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity termsAndConditionsActivity) {
        Objects.requireNonNull(termsAndConditionsActivity, "Cannot inject members into a null reference");
        termsAndConditionsActivity.analyticsTracker = provider.get();
    }
}
