/*
 * Adapts the host Application into the Notification Center's source of context, configuration,
 * settings and refresh-token delegate. The constructor casts the application to
 * NotificationCenterDependencies and caches its application context; the provide methods then read
 * from those two fields or from a config passed in.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterDependencies;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

/**
 * Injection module for application Notification Center dependencies.
 */
public final class ApplicationModule {
  private final NotificationCenterDependencies application;

  private final Context context;

  /**
   * @param application NotificationCenterDependencies providing Notification Center dependencies.
   */
  public ApplicationModule(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");

    // Precondition: the Application must implement NotificationCenterDependencies, or this cast
    // throws ClassCastException.
    this.application = (NotificationCenterDependencies) application;
    // The application context is kept rather than the Application itself, so injected code gets a
    // context that lives as long as the process.
    Context c = application.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(c, "application.applicationContext");
    this.context = c;
  }

  /**
   * Context for the injection.
   */
  public final Context getContext() {
    return this.context;
  }

  /**
   * Injection configuration.
   */
  public final NotificationConfig provideConfig() {
    return this.application.getNotificationConfig();
  }

  /**
   * App settings from the application dependencies.
   */
  public final AppSettings provideAnalytics() {
    // Delegates to the dependencies' getNavigator(), whose result is returned as AppSettings.
    return this.application.getNavigator();
  }

  /**
   * Refresh token delegate.
   */
  public final CallbackHost provideRefreshTokenDelegate(NotificationConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");

    // Comes from the given config rather than from the stored dependencies; a null config fails
    // the check above first.
    return config.getRefreshTokenDelegate();
  }
}
