/*
 * Defines the app-level dependencies the offers screens draw on: context, identity-session
 * objects, configuration, settings, API access, analytics, filters, link handling and the shared
 * offers presenter. DaggerOffersAppComponent implements it, and DaggerOffersScreenComponent reads
 * every one of these getters through its bridge providers.
 */
package offers.di.component;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.common.AppSettings;
import app.deeplink.matcher.LinkProcessor;
import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.api.LinksApi;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public interface OffersAppComponent {
    Context getContext();

    CallbackHost getCallbackHost();

    Task getTask();

    SessionController getSessionController();

    AppConfig getOffersConfig();

    AppSettings getSettings();

    OffersApiManager getOffersApiManager();

    AnalyticsTracker getAnalyticsTracker();

    FiltersManager getFiltersManager();

    LinkProcessor getLinkProcessor();

    LinksApi getLinksApi();

    /**
     * OffersHolder.clear calls reset on the instance returned here.
     */
    OffersPresenter getOffersPresenter();
}
