package no.dravanor.loyaltyapp.components.identity.verifychannel;

import g.a;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;

public final class VerifyChannelActivityMembersInjector implements a<VerifyChannelActivity> {
    private final i.a.a<CompletionListener> launcherNavigatorProvider;

    public VerifyChannelActivityMembersInjector(i.a.a<CompletionListener> launcherNavigatorProvider) {
        this.launcherNavigatorProvider = launcherNavigatorProvider;
    }

    public static a<VerifyChannelActivity> create(i.a.a<CompletionListener> launcherNavigatorProvider) {
        return new VerifyChannelActivityMembersInjector(launcherNavigatorProvider);
    }

    @Override
    public void injectMembers(VerifyChannelActivity verifyChannelActivity) {
        if (verifyChannelActivity != null) {
            verifyChannelActivity.launcherNavigator = this.launcherNavigatorProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
