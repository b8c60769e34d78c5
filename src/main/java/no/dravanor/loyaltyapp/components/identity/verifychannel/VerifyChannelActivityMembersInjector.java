/*
 * Sets an activity's launcherNavigator field from the CompletionListener provider it was built
 * with.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import dagger.MembersInjector;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;

public final class VerifyChannelActivityMembersInjector implements MembersInjector<VerifyChannelActivity> {
    private final javax.inject.Provider<CompletionListener> launcherNavigatorProvider;

    public VerifyChannelActivityMembersInjector(javax.inject.Provider<CompletionListener> launcherNavigatorProvider) {
        this.launcherNavigatorProvider = launcherNavigatorProvider;
    }

    /**
     * Factory that wraps the given provider. A fresh provider value is requested on each
     * injection.
     */
    public static MembersInjector<VerifyChannelActivity> create(javax.inject.Provider<CompletionListener> launcherNavigatorProvider) {
        return new VerifyChannelActivityMembersInjector(launcherNavigatorProvider);
    }

    @Override
    public void injectMembers(VerifyChannelActivity verifyChannelActivity) {
        // A null target raises a NullPointerException with an explicit message instead of failing
        // on the field write.
        if (verifyChannelActivity != null) {
            verifyChannelActivity.launcherNavigator = this.launcherNavigatorProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
