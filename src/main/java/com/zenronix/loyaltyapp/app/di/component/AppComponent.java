/*
 * Lists the app-wide objects the dependency graph exposes to other components, one no-argument
 * getter per binding; AppComponentImpl backs each with a lazily built provider, and
 * LauncherComponentImpl reads getAppState, getSessionProvider and getSessionStorage from it.
 */
package com.zenronix.loyaltyapp.app.di.component;

import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.NavigationList;

import offers.AppConfig;
import app.common.AppSettings;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.welcome.PageConfig;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public interface AppComponent {
   /**
    * Returns the AnalyticsTracker of this app package, not app.analytics.AnalyticsTracker, which
    * is a separate type.
    */
   AnalyticsTracker getAppState();

   Config getAuthManager();

   ArticleApiConfig getArticleConfig();

   NotificationConfig getNewsConfig();

   AppConfig getNotificationService();

   RewardsConfig getPointsConfig();

   PageConfig getWelcomeService();

   WebConfig getContentHandler();

   PusherConfig getPushHandler();

   LoyaltyConfig getParkingService();

   /**
    * Written fully qualified because Config already refers to the identity component's Config in
    * this file.
    */
   app.deeplink.Config getPluginHub();

   SessionController getSessionProvider();

   VcsConfig getVcsService();

   NavigationList getNavigationList();

   AppSettings getTracker();

   OkHttpClient getHttpClient();

   /**
    * The implementation serves this from loginPresenterFactoryProvider, not from its second
    * PresenterFactory binding.
    */
   PresenterFactory getIdentityConfig();

   FormVisitor getSessionStorage();
}
