/*
 * Dagger members injector for WebActivateActivity. It writes a LinkProcessor and an AppConfig
 * directly into the activity's linkProcessor and config fields. Those fields must therefore be
 * non-private, and they are set only after injectMembers has run.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import offers.AppConfig;
import app.deeplink.matcher.LinkProcessor;

public final class WebActivateActivityMembersInjector implements MembersInjector<WebActivateActivity> {
    private final Provider<LinkProcessor> analyticsProvider;
    private final Provider<AppConfig> settingsProvider;

    public WebActivateActivityMembersInjector(Provider<LinkProcessor> analyticsProvider, Provider<AppConfig> settingsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<WebActivateActivity> create(Provider<LinkProcessor> analyticsProvider, Provider<AppConfig> settingsProvider) {
        return new WebActivateActivityMembersInjector(analyticsProvider, settingsProvider);
    }

    @Override
    public void injectMembers(WebActivateActivity instance) {
        // A null activity fails immediately with this message, instead of failing later with a
        // NullPointerException on field assignment.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each call takes values from both providers, so injecting the same activity twice
        // overwrites both fields.
        instance.linkProcessor = analyticsProvider.get();
        instance.config = settingsProvider.get();
    }
}
