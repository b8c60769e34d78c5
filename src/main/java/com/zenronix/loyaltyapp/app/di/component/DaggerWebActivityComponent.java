/*
 * Injects fields into five web activity classes from an AppComponent supplied through the Builder.
 * The constructor turns two AppComponent getters into Providers. Each inject method reads both
 * providers, assigning the results directly for three activities and handing the providers to a
 * MembersInjector for the other two. build() refuses to create the component unless both the app
 * component and the activity module were set.
 */
package com.zenronix.loyaltyapp.app.di.component;

import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.HomeWebActivity;
import com.zenronix.loyaltyapp.app.NewsWebActivity;
import com.zenronix.loyaltyapp.app.OpeningHoursWebActivity;
import com.zenronix.loyaltyapp.app.ShopsWebActivity;
import com.zenronix.loyaltyapp.app.ShopsWebActivityMembersInjector;
import com.zenronix.loyaltyapp.app.WebsiteActivity;
import com.zenronix.loyaltyapp.app.WebsiteActivityMembersInjector;
import com.zenronix.loyaltyapp.app.di.ActivityModule;

import javax.inject.Provider;

import app.common.AppSettings;

/** The web sections' component: each section gets the app's tracker and the options menu from the app component. */
public final class DaggerWebActivityComponent {
    /**
     * Resolves through AppComponent.getTracker() on each get(); the value goes into the
     * activities' rightOptionsMenuHandler field.
     */
    private final Provider<AppSettings> appSettingsProvider;
    /**
     * Resolves through AppComponent.getAppState() on each get(); the value goes into the
     * activities' analytics field.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;

    private DaggerWebActivityComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The method references put off the getter calls until injection, so building the
        // component fetches nothing from the app component.
        this.appSettingsProvider = appComponent::getTracker;
        this.analyticsProvider = appComponent::getAppState;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are written directly, so this must run before the activity reads
     * rightOptionsMenuHandler or analytics.
     */
    public void inject(HomeWebActivity activity) {
        activity.rightOptionsMenuHandler = appSettingsProvider.get();
        activity.analytics = analyticsProvider.get();
    }

    public void injectNewsWebActivity(NewsWebActivity activity) {
        activity.rightOptionsMenuHandler = appSettingsProvider.get();
        activity.analytics = analyticsProvider.get();
    }

    public void injectOpeningHoursWebActivity(OpeningHoursWebActivity activity) {
        activity.rightOptionsMenuHandler = appSettingsProvider.get();
        activity.analytics = analyticsProvider.get();
    }

    /**
     * The shops and website activities are filled through their MembersInjector with both
     * providers instead of by direct assignment. A new injector is created on each call.
     */
    public void injectShopsWebActivity(ShopsWebActivity activity) {
        ShopsWebActivityMembersInjector.create(appSettingsProvider, analyticsProvider).injectMembers(activity);
    }

    public void injectWebsiteActivity(WebsiteActivity activity) {
        WebsiteActivityMembersInjector.create(appSettingsProvider, analyticsProvider).injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ActivityModule activityModule;

        private Builder() {
        }

        /** The app component the section's dependencies come from. */
        public Builder activityWrapper(AppComponent appComponent) {
            // Stores the app component that the constructor reads both providers from; returns
            // this for chaining.
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Must be set before build(), which throws otherwise; returns this for chaining.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public DaggerWebActivityComponent build() {
            // Both checks throw IllegalStateException naming the missing type, so building without
            // activityWrapper(...) or activityModule(...) fails at once.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebActivityComponent(this);
        }
    }
}
