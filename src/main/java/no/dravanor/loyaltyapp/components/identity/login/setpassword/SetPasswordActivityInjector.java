package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import g.a;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;

public final class SetPasswordActivityInjector implements a<SetPasswordActivity> {
    private final i.a.a<CompletionListener> provider;

    public SetPasswordActivityInjector(i.a.a<CompletionListener> provider) {
        this.provider = provider;
    }

    public static a<SetPasswordActivity> create(i.a.a<CompletionListener> provider) {
        return new SetPasswordActivityInjector(provider);
    }

    @Override
    public void injectMembers(SetPasswordActivity setPasswordActivity) {
        Objects.requireNonNull(setPasswordActivity, "Cannot inject members into a null reference");
        setPasswordActivity.launcherNavigator = provider.get();
    }
}
