/*
 * Obtains the navigation delegate for an activity from the delegate factory that the web config
 * carries.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.web.WebConfig;

public final class NavigationModule {
    public final NavigationDelegate provideNavigationDelegate(AppCompatActivity activity, WebConfig webConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webConfig, "config");
        // The delegate comes entirely from the config's factory. A null activity, config or
        // delegate throws instead of returning.
        NavigationDelegate delegate = webConfig.getMainNavigationActivityDelegateFactory().getDelegate(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(delegate, "config.mainNavigationAct…ory.getDelegate(activity)");
        return delegate;
    }
}
