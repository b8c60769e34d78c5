/*
 * Bundles the seven collaborators that universal link handling needs into one immutable value:
 * analytics, an app-open listener, a session controller, an HTTP client, the link processor, a
 * locale provider and an optional pre-open operation. The primary constructor rejects null for
 * every part except the pre-open operation. The second constructor fills in defaults chosen by bit
 * flags and then delegates to the first. Callers read the parts back through getters, and equals,
 * hashCode and toString cover all seven fields, so two configs built from equal parts compare
 * equal.
 */
package app.deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.analytics.Analytics3;
import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;

import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

/**
 * Dependencies for universal link handling.
 */
public final class Config {
    private final Analytics3 analytics;
    private final AppOpenListener appOpenListener;
    private final SessionController sessionProvider;
    private final OkHttpClient okHttpClient;
    private final LinkProcessor linkProcessor;
    private final LocaleProvider localeProvider;
    /**
     * This is the only field allowed to be null. The constructor does not check it, and both
     * hashCode and equals handle the null case.
     */
    private final PreOpenOperation preUniversalLinkOpenOperation;

    public Config(Analytics3 analytics, AppOpenListener appOpenListener,
                 SessionController sessionProvider, OkHttpClient okHttpClient,
                 LinkProcessor linkProcessor, LocaleProvider localeProvider,
                 PreOpenOperation preUniversalLinkOpenOperation) {
        
        // Each required dependency is checked here, so a missing one fails at construction and
        // names its parameter, rather than failing later during link handling.
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(appOpenListener, "appOpenListener");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(linkProcessor, "linkProcessor");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");

        this.analytics = analytics;
        this.appOpenListener = appOpenListener;
        this.sessionProvider = sessionProvider;
        this.okHttpClient = okHttpClient;
        this.linkProcessor = linkProcessor;
        this.localeProvider = localeProvider;
        this.preUniversalLinkOpenOperation = preUniversalLinkOpenOperation;
    }

    /**
     * Constructor with defaults: flag 32 uses the default locale's language,
     * flag 64 leaves out the pre-open operation.
     */
    public Config(Analytics3 analytics, AppOpenListener appOpenListener, SessionController sessionProvider, OkHttpClient okHttpClient,
                  LinkProcessor linkProcessor, LocaleProvider localeProvider, PreOpenOperation preOpenOperation, int flags, DefaultConstructorMarker usedConstructorMarker) {
        // Bit 32 replaces the given locale provider with one built from the device's current
        // default language and ignores the passed value, so null may be passed for it. Bit 64
        // forces the pre-open operation to null. For example, flags 96 applies both defaults,
        // while flags 0 passes every argument through unchanged, and the primary constructor then
        // checks them.
        this(analytics, appOpenListener, sessionProvider, okHttpClient, linkProcessor,
                (flags & 32) != 0 ? new LanguageLocaleProvider(Locale.getDefault().getLanguage()) : localeProvider,
                (flags & 64) != 0 ? null : preOpenOperation
        );
    }

    public final Analytics3 getAnalytics() {
        return analytics;
    }

    public final AppOpenListener getAppOpenListener() {
        return appOpenListener;
    }

    public final LinkProcessor getLinkProcessor() {
        return linkProcessor;
    }

    public final LocaleProvider getLocaleProvider() {
        return localeProvider;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Config)) return false;

        Config otherConfig = (Config) other;
        
        // Fields are compared in declaration order, and the first difference returns false.
        // areEqual treats two nulls as equal, which matters only for the pre-open operation.
        if (!Intrinsics.areEqual(this.analytics, otherConfig.analytics)) return false;
        if (!Intrinsics.areEqual(this.appOpenListener, otherConfig.appOpenListener)) return false;
        if (!Intrinsics.areEqual(this.sessionProvider, otherConfig.sessionProvider)) return false;
        if (!Intrinsics.areEqual(this.okHttpClient, otherConfig.okHttpClient)) return false;
        if (!Intrinsics.areEqual(this.linkProcessor, otherConfig.linkProcessor)) return false;
        if (!Intrinsics.areEqual(this.localeProvider, otherConfig.localeProvider)) return false;
        if (!Intrinsics.areEqual(this.preUniversalLinkOpenOperation, otherConfig.preUniversalLinkOpenOperation)) return false;

        return true;
    }

    public final PreOpenOperation getPreUniversalLinkOpenOperation() {
        return preUniversalLinkOpenOperation;
    }

    public final SessionController getSessionProvider() {
        return sessionProvider;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the fields, in the same order equals uses. The nullable
        // pre-open operation contributes 0 when absent. The other six are dereferenced directly
        // because the constructor guarantees they are set.
        int result = analytics.hashCode();
        result = 31 * result + appOpenListener.hashCode();
        result = 31 * result + sessionProvider.hashCode();
        result = 31 * result + okHttpClient.hashCode();
        result = 31 * result + linkProcessor.hashCode();
        result = 31 * result + localeProvider.hashCode();
        result = 31 * result + (preUniversalLinkOpenOperation == null ? 0 : preUniversalLinkOpenOperation.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Config(");
        sb.append("analytics=").append(analytics).append(", ");
        sb.append("appOpenListener=").append(appOpenListener).append(", ");
        sb.append("sessionProvider=").append(sessionProvider).append(", ");
        sb.append("okHttpClient=").append(okHttpClient).append(", ");
        sb.append("linkProcessor=").append(linkProcessor).append(", ");
        sb.append("localeProvider=").append(localeProvider).append(", ");
        sb.append("preUniversalLinkOpenOperation=").append(preUniversalLinkOpenOperation);
        sb.append(')');
        return sb.toString();
    }

}
