package no.dravanor.loyaltyapp.components.web.di.module;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.web.WebConfig;

public final class NavigationModule {
    public final NavigationDelegate provideNavigationDelegate(AppCompatActivity activity, WebConfig webConfig) {
        j.d0.d.l_2.f(activity, "activity");
        j.d0.d.l_2.f(webConfig, "config");
        NavigationDelegate delegate = webConfig.getMainNavigationActivityDelegateFactory().getDelegate(activity);
        j.d0.d.l_2.e(delegate, "config.mainNavigationAct…ory.getDelegate(activity)");
        return delegate;
    }
}
