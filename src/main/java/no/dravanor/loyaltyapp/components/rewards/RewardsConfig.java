/*
 * Describes the read-only settings the rewards component needs, from the network client and API
 * URLs to session hooks, analytics, locale and display options. A config is made through
 * factory.newBuilder(). That call hands back a RewardsConfigImpl.BuilderImpl already primed with
 * no receipts activity, instant reward usage off and no expiration format. The caller sets the
 * remaining values through the chained setters and finishes with build(). In the shown
 * implementation, each getter returns the value the builder held when build() ran.
 */
package no.dravanor.loyaltyapp.components.rewards;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker3;

import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.SortOption;

import okhttp3.OkHttpClient;

public abstract class RewardsConfig {
    /**
     * BuilderFactory's constructor is private, so this static field is its one instance. Each
     * newBuilder() call returns a fresh builder, so configurations built from separate calls share
     * no builder state.
     */
    public static final BuilderFactory factory = new BuilderFactory();

    public abstract MainNavigationDelegateFactory getMainNavigationActivityDelegateFactory();

    public abstract OkHttpClient getOkHttpClient();

    public abstract String getApiBaseUrl();

    public abstract String getSlug();

    public abstract SessionController getSessionProvider();

    public abstract String getClientAuthorization();

    public abstract String getUserAgentHeaderValue();

    public abstract String getTranslatorApiPublicToken();

    public abstract String getTranslatorApiBaseUrl();

    public abstract LevelDisplayMode getLevelTypeConfig();

    public abstract SortOption getMaximumPointsType();

    public abstract Task getPostLogoutOperation();

    public abstract CallbackHost getRefreshTokenDelegate();

    public abstract PresenterFactory getGuestStateAuthenticationNavigatorFactory();

    /**
     * Left null by newBuilder. The abstract Builder declares no setter for it, so a caller holding
     * only a Builder reference always ends up with null here.
     */
    public abstract AppCompatActivity getSubmitReceiptsWebViewActivity();

    // the member's card screen the overview's card button opens (none: the button stays hidden)
    public abstract Class<?> getCardDetails();

    public abstract AnalyticsTracker3 getAnalytics();

    /**
     * False unless setInstantRewardUsage(true) was called, because newBuilder presets it to false.
     */
    public abstract boolean isInstantRewardUsage();

    /**
     * May be null: newBuilder presets null and build does not require a value, so readers of this
     * getter must handle a missing format.
     */
    public abstract String getExpirationTimeFormat();

    public abstract Locale getLocale();

    public static final class BuilderFactory {
        private BuilderFactory() {
        }

        /**
         * The preset calls make these three settings optional for callers. Without the false
         * preset, an unset instantRewardUsage would make build throw; the other two are stored as
         * null, which build accepts.
         */
        public final Builder newBuilder() {
            RewardsConfigImpl.BuilderImpl builder = new RewardsConfigImpl.BuilderImpl();
            builder.setSubmitReceiptsWebViewActivity(null);
            builder.setInstantRewardUsage(false);
            builder.setExpirationTimeFormat(null);
            return builder;
        }
    }

    /**
     * Setters return the builder so calls chain. The implementation throws NullPointerException on
     * null for every reference setter except setCardDetails and setExpirationTimeFormat. Its build
     * throws IllegalStateException naming each required value still unset.
     */
    public static abstract class Builder {
        public Builder() {
        }

        public abstract Builder setMainNavigationActivityDelegateFactory(MainNavigationDelegateFactory mainNavigationActivityDelegateFactory);

        public abstract Builder setOkHttpClient(OkHttpClient okHttpClient);

        public abstract Builder setApiBaseUrl(String apiBaseUrl);

        public abstract Builder setSlug(String slug);

        public abstract Builder setSessionProvider(SessionController sessionProvider);

        public abstract Builder setClientAuthorization(String clientAuthorization);

        public abstract Builder setUserAgentHeaderValue(String userAgentHeaderValue);

        public abstract Builder setTranslatorApiPublicToken(String translatorApiPublicToken);

        public abstract Builder setTranslatorApiBaseUrl(String translatorApiBaseUrl);

        public abstract Builder setLevelTypeConfig(LevelDisplayMode levelTypeConfig);

        public abstract Builder setMaximumPointsType(SortOption maximumPointsType);

        public abstract Builder setPostLogoutOperation(Task postLogoutOperation);

        public abstract Builder setRefreshTokenDelegate(CallbackHost refreshTokenDelegate);

        public abstract Builder setGuestStateAuthenticationNavigatorFactory(PresenterFactory guestStateAuthenticationNavigatorFactory);

        /**
         * Accepts null, and build allows it, so leaving this unset is valid.
         */
        public abstract Builder setCardDetails(Class<?> cardDetails);

        public abstract Builder setAnalytics(AnalyticsTracker3 analytics);

        public abstract Builder setInstantRewardUsage(boolean instantRewardUsage);

        public abstract Builder setExpirationTimeFormat(String expirationTimeFormat);

        public abstract Builder setLocale(Locale locale);

        /**
         * In the implementation each call creates a new config from the builder's current values,
         * so the builder can be changed and built again.
         */
        public abstract RewardsConfig build();
    }
}
