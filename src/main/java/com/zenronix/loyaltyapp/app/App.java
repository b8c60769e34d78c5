package com.zenronix.loyaltyapp.app;

import android.app.Application;

import com.zenronix.loyaltyapp.app.di.AppDataModule;
import com.zenronix.loyaltyapp.app.di.component.AppComponent;
import com.zenronix.loyaltyapp.app.di.component.AppComponentImpl;

import java.util.Locale;

import app.common.AppSettings;
import app.common.LocaleProvider;
import app.deeplink.matcher.AppOpenListener;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFieldSource;
import no.dravanor.loyaltyapp.components.identity.IdentityInitializer;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingComponent;
import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder;

/**
 * The application: reads the settings, builds the app graph (AppComponentImpl) that configures every part, gives each
 * part its configuration through the contract it casts the application to, and starts the parts' process-wide state.
 */
public class App extends Application implements FormFieldSource, ParkingComponent, LocaleProvider, AppOpenListener {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.load(this);
        appComponent = AppComponentImpl.builder().setAppModule(new AppDataModule(this)).build();
        IdentityInitializer.initialize(this);
        ParkingInstanceHolder.Companion.initialize(this);
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    // identity (FormFieldSource)
    @Override
    public Config getFieldError() {
        return appComponent.getAuthManager();
    }

    @Override
    public AppSettings getFieldValidator() {
        return appComponent.getTracker();
    }

    // parking (ParkingComponent)
    @Override
    public LoyaltyConfig getConfig() {
        return appComponent.getParkingService();
    }

    @Override
    public AppSettings getTracker() {
        return appComponent.getTracker();
    }

    // the language the app shows its content in
    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // a universal link opened the app
    @Override
    public void onAppOpen() {
        appComponent.getAppState().trackAppOpen();
    }
}
