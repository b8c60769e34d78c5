package offers;

import app.analytics.AnalyticsTracker2;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;

import okhttp3.OkHttpClient;

/**
 * The offers configuration the application hands in through {@link OffersComponent#getOffersConfig()}.
 */
public interface AppConfig {

    /** Root of the offers API; the API paths (v3/{slug}/..., v1/...) are resolved against it. */
    String baseUrl();

    /** The client the offers APIs are called with (the offers auth headers are added to it). */
    OkHttpClient okHttpClient();

    /** The club's slug in the offers API paths. */
    String getSlug();

    /** The club's slug sent in the X-Loyalty-Club-Slug header and in the offer link requests. */
    String getLoyaltyClubSlug();

    String getClientAuthorization();

    String getUserAgent();

    /** The language the tag translations are asked in. */
    LocaleProvider getLanguage();

    SessionController getSessionController();

    default SessionController sessionController() {
        return getSessionController();
    }

    /** Refreshes the session when the API asks for it (HTTP 460). */
    CallbackHost callbackHost();

    /** Runs when the API refuses the session: the member is logged out. */
    Task task();

    LinkProcessor linkProcessor();

    AnalyticsTracker2 analyticsTracker();

    /** Makes the navigator a guest is sent through to log in. */
    PresenterFactory intentHandlerFactory();

    MainNavigationDelegateFactory mainNavigationActivityDelegateFactory();

    ActivationMode getActivationMode();

    /** Whether using an offer asks for confirmation first. */
    boolean isConfirmationRequired();

    /** Whether the selected collection stays selected when tapped again (false: tapping it again shows all offers). */
    boolean getDeselectable();

    /** Whether the offers screen opens with the first collection selected. */
    boolean selectFirstCollection();

    boolean isDomStorageEnabled();
}
