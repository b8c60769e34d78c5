/*
 * Supplies application-level objects. The context is captured once. The LoyaltyConfig and
 * AppSettings are read from the application through ParkingComponent. ParkingData and
 * PreferencesManager are created new on each call, and the refresh token delegate is taken from
 * the config.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import android.app.Application;
import android.content.Context;

import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingComponent;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingAppModule {
   private final Context appContext;
   /**
    * This is the application seen as a ParkingComponent. The config and tracker are read from it
    * on every call, not stored.
    */
   private final ParkingComponent app;

   public final Context getAppContext() {
      return this.appContext;
   }

   public final LoyaltyConfig getConfig() {
      return this.app.getConfig();
   }

   public final ParkingData createHelper() {
      return new ParkingData();
   }

   public final PreferencesManager createPreferencesManager(Context context) {
      return new PreferencesManager(context);
   }

   public final CallbackHost createRefreshTokenDelegate(LoyaltyConfig config) {
      return config.getRefreshTokenDelegate();
   }

   public final AppSettings createCache() {
      return this.app.getTracker();
   }

   /**
    * An Application that does not implement ParkingComponent makes this cast throw
    * ClassCastException during construction.
    */
   public ParkingAppModule(Application application) {
      // The application class is expected to implement ParkingComponent
      this.app = (ParkingComponent)application;
      // Only the application context is kept, so objects built with it are not bound to any
      // activity.
      Context applicationContext = application.getApplicationContext();
      this.appContext = applicationContext;
   }
}
