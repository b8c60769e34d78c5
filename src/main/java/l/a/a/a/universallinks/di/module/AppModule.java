/*
 * Turns the host Application into the source of link-handling dependencies. The constructor
 * requires the application to implement ConfigProvider, provideConfig asks it for the link Config,
 * and each other provide method returns one collaborator taken from that Config.
 */
package l.a.a.a.universallinks.di.module;

import android.app.Application;

import app.analytics.Analytics3;
import app.common.LocaleProvider;
import app.deeplink.Config;
import app.deeplink.ConfigProvider;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class AppModule {
    private final ConfigProvider application;

    public AppModule(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Rejecting other Application types here means the cast below cannot fail. A misconfigured
        // app therefore fails as soon as the graph is built, not later at injection.
        if (!(app instanceof ConfigProvider)) throw new IllegalStateException(
            "app must implement UniversalLinksApplication interface!");
        this.application = (ConfigProvider) app;
    }

    public final Config provideConfig() {
        return application.getLinkConfig();
    }

    /**
     * Each getter from here on only reads one property of the given Config. A null result is
     * rejected by the matching Provide*Factory with a NullPointerException.
     */
    public final Analytics3 provideService(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getAnalytics();
    }

    public final AppOpenListener providePathConfig(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getAppOpenListener();
    }

    public final LinkProcessor provideLinkRouter(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getLinkProcessor();
    }

    public final SessionController provideIdentity(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getSessionProvider();
    }

    public final LocaleProvider provideTracker(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return config.getLocaleProvider();
    }
}
