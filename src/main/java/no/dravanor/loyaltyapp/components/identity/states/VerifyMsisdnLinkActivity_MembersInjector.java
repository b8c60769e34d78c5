/*
 * Fills the verification link activity's three public fields from injected providers. The
 * component calls injectMembers with the activity; each field gets a value from its provider's get
 * at that moment, so the activity must not read the fields before injection.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;

public final class VerifyMsisdnLinkActivity_MembersInjector implements MembersInjector<VerifyMsisdnLinkActivity> {
    private final Provider<CompletionListener> launcherNavigatorProvider;
    private final Provider<IntentProcessor> postAuthenticationIntentInterceptorProvider;
    private final Provider<Config> configProvider;

    public VerifyMsisdnLinkActivity_MembersInjector(Provider<CompletionListener> launcherNavigatorProvider,
                                                    Provider<IntentProcessor> postAuthenticationIntentInterceptorProvider,
                                                    Provider<Config> configProvider) {
        this.launcherNavigatorProvider = launcherNavigatorProvider;
        this.postAuthenticationIntentInterceptorProvider = postAuthenticationIntentInterceptorProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static factory taking the same three providers as the constructor, in the same order.
     */
    public static MembersInjector<VerifyMsisdnLinkActivity> create(Provider<CompletionListener> launcherNavigatorProvider,
                                                                   Provider<IntentProcessor> postAuthenticationIntentInterceptorProvider,
                                                                   Provider<Config> configProvider) {
        return new VerifyMsisdnLinkActivity_MembersInjector(launcherNavigatorProvider, postAuthenticationIntentInterceptorProvider, configProvider);
    }

    @Override
    public void injectMembers(VerifyMsisdnLinkActivity instance) {
        // Fails at once on a null activity instead of failing on the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, so a provider that makes new objects gives
        // every injected activity its own instance.
        instance.launcherNavigator = launcherNavigatorProvider.get();
        instance.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptorProvider.get();
        instance.config = configProvider.get();
    }
}
