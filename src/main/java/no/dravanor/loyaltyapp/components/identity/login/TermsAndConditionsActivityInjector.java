package no.dravanor.loyaltyapp.components.identity.login;

import g.a;

import java.util.Objects;

import loyalty.core.common.base.analytics.tracking.AnalyticsTracker;

public final class TermsAndConditionsActivityInjector implements a<TermsAndConditionsActivity> {
    private final i.a.a<AnalyticsTracker> provider;

    public TermsAndConditionsActivityInjector(i.a.a<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    public static a<TermsAndConditionsActivity> create(i.a.a<AnalyticsTracker> provider) {
        return new TermsAndConditionsActivityInjector(provider);
    }

    @Override
    public void injectMembers(TermsAndConditionsActivity termsAndConditionsActivity) {
        Objects.requireNonNull(termsAndConditionsActivity, "Cannot inject members into a null reference");
        termsAndConditionsActivity.analyticsTracker = provider.get();
    }
}
