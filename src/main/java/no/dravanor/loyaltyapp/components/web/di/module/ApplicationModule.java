/*
 * Supplies application-wide objects from the Application: its context, a token provider, and the
 * web config and settings obtained from it.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import android.app.Application;
import android.content.Context;

import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.WebDependencies;

public final class ApplicationModule {
    private final WebDependencies application;
    private final Context context;

    public ApplicationModule(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        // The Application must implement WebDependencies, otherwise construction throws
        // ClassCastException.
        this.application = (WebDependencies) application;
        // Keeps the application context rather than the Application, for the context provider and
        // the token provider.
        Context applicationContext = application.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        this.context = applicationContext;
    }

    public final Context provideContext() {
        return this.context;
    }

    /**
     * Creates a new AccessTokenProvider on every call. The core component's DoubleCheck wrapper
     * limits this to one per component.
     */
    public final AccessTokenProvider provideAuthenticator(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new AccessTokenProvider(context);
    }

    public final WebConfig provideConfig() {
        return this.application.getWebConfig();
    }

    public final AppSettings provideSessionStore() {
        return this.application.getWebSettings();
    }
}
