/*
 * Keeps one app-wide notification center component in a static field and builds it lazily from the
 * Application. The app's NotificationConfig feeds a LoyaltyApiProvider, which goes into an
 * ApiModule, and the Application itself goes into an ApplicationModule. Later calls return the
 * cached component.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterDependencies;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.ComponentDependencies;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.component.DaggerNotificationCenterComponent;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApiModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.modules.ApplicationModule;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.providers.LoyaltyApiProvider;

public final class NotificationCenterHolder {
    /**
     * Static, so the component lives as long as the process and is shared by all callers.
     */
    private static ComponentDependencies cachedComponent;
    public static final NotificationCenterHolder INSTANCE = new NotificationCenterHolder();

    private NotificationCenterHolder() {
    }

    // Builds the component on first use and reuses it afterwards
    public static ComponentDependencies getComponent(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (cachedComponent == null) {
            // The Application must implement NotificationCenterDependencies; any other one fails
            // this cast with a ClassCastException.
            NotificationConfig config = ((NotificationCenterDependencies) application).getNotificationConfig();
            Context applicationContext = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
            LoyaltyApiProvider loyaltyApiProvider = new LoyaltyApiProvider(applicationContext, config);
            DaggerNotificationCenterComponent.Builder builder = DaggerNotificationCenterComponent.builder();
            builder.setContextModule(new ApplicationModule(application));
            // Both modules must be set, or build throws IllegalStateException.
            builder.setAppModule(new ApiModule(loyaltyApiProvider));
            cachedComponent = builder.build();
        }
        // Once the component is built, the application argument is ignored, so passing a different
        // Application later still returns the first component.
        ComponentDependencies componentDependencies = cachedComponent;
        Intrinsics.checkNotNull(componentDependencies);
        return componentDependencies;
    }
}
