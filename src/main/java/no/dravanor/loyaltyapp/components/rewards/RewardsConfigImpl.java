/*
 * Holds the twenty rewards settings as final fields and gives RewardsConfig its value behaviour.
 * Getters return the stored values, equals and hashCode compare and mix all twenty fields, and
 * toString lists them. The constructor is private, so BuilderImpl.build() is the way to create
 * one. The builder rejects null in most setters; build then checks the seventeen required values
 * and throws once, naming every one that is missing. Three fields may be null:
 * submitReceiptsWebViewActivity, cardDetails and expirationTimeFormat. equals and hashCode guard
 * only those three against null.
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

/**
 * Package-private and final, so code outside this package reaches it only through the
 * RewardsConfig type and its builder.
 */
final class RewardsConfigImpl extends RewardsConfig {
    /**
     * Every field is set once by the constructor and never reassigned. All but
     * submitReceiptsWebViewActivity, cardDetails and expirationTimeFormat are non-null, because
     * build refuses to construct otherwise.
     */
    private final MainNavigationDelegateFactory mainNavigationActivityDelegateFactory;
    private final OkHttpClient okHttpClient;
    private final String apiBaseUrl;
    private final String slug;
    private final SessionController sessionProvider;
    private final String clientAuthorization;
    private final String userAgentHeaderValue;
    private final String translatorApiPublicToken;
    private final String translatorApiBaseUrl;
    private final LevelDisplayMode levelTypeConfig;
    private final SortOption maximumPointsType;
    private final Task postLogoutOperation;
    private final CallbackHost refreshTokenDelegate;
    private final PresenterFactory guestStateAuthenticationNavigatorFactory;
    /**
     * One of the three nullable fields: newBuilder leaves it null, and only BuilderImpl has a
     * setter for it.
     */
    private final AppCompatActivity submitReceiptsWebViewActivity;
    private final Class<?> cardDetails;
    private final AnalyticsTracker3 analytics;
    /**
     * Primitive here, though the builder keeps a Boolean; build unboxes it only after checking
     * that it is set.
     */
    private final boolean instantRewardUsage;
    private final String expirationTimeFormat;
    private final Locale locale;

    /**
     * Only BuilderImpl.build calls this, after its null checks, so no check is repeated here.
     * Arguments arrive in field declaration order, and a swap between two same-typed String
     * parameters would compile silently.
     */
    private RewardsConfigImpl(MainNavigationDelegateFactory mainNavigationActivityDelegateFactory, OkHttpClient okHttpClient, String apiBaseUrl, String slug, SessionController sessionProvider, String clientAuthorization, String userAgentHeaderValue, String translatorApiPublicToken, String translatorApiBaseUrl, LevelDisplayMode levelTypeConfig, SortOption maximumPointsType, Task postLogoutOperation, CallbackHost refreshTokenDelegate, PresenterFactory guestStateAuthenticationNavigatorFactory, AppCompatActivity submitReceiptsWebViewActivity, Class<?> cardDetails, AnalyticsTracker3 analytics, boolean instantRewardUsage, String expirationTimeFormat, Locale locale) {
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.okHttpClient = okHttpClient;
        this.apiBaseUrl = apiBaseUrl;
        this.slug = slug;
        this.sessionProvider = sessionProvider;
        this.clientAuthorization = clientAuthorization;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.translatorApiPublicToken = translatorApiPublicToken;
        this.translatorApiBaseUrl = translatorApiBaseUrl;
        this.levelTypeConfig = levelTypeConfig;
        this.maximumPointsType = maximumPointsType;
        this.postLogoutOperation = postLogoutOperation;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.submitReceiptsWebViewActivity = submitReceiptsWebViewActivity;
        this.cardDetails = cardDetails;
        this.analytics = analytics;
        this.instantRewardUsage = instantRewardUsage;
        this.expirationTimeFormat = expirationTimeFormat;
        this.locale = locale;
    }

    @Override
    public MainNavigationDelegateFactory getMainNavigationActivityDelegateFactory() {
        return this.mainNavigationActivityDelegateFactory;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    @Override
    public String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    @Override
    public String getSlug() {
        return this.slug;
    }

    @Override
    public SessionController getSessionProvider() {
        return this.sessionProvider;
    }

    @Override
    public String getClientAuthorization() {
        return this.clientAuthorization;
    }

    @Override
    public String getUserAgentHeaderValue() {
        return this.userAgentHeaderValue;
    }

    @Override
    public String getTranslatorApiPublicToken() {
        return this.translatorApiPublicToken;
    }

    @Override
    public String getTranslatorApiBaseUrl() {
        return this.translatorApiBaseUrl;
    }

    @Override
    public LevelDisplayMode getLevelTypeConfig() {
        return this.levelTypeConfig;
    }

    @Override
    public SortOption getMaximumPointsType() {
        return this.maximumPointsType;
    }

    @Override
    public Task getPostLogoutOperation() {
        return this.postLogoutOperation;
    }

    @Override
    public CallbackHost getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }

    @Override
    public PresenterFactory getGuestStateAuthenticationNavigatorFactory() {
        return this.guestStateAuthenticationNavigatorFactory;
    }

    @Override
    public AppCompatActivity getSubmitReceiptsWebViewActivity() {
        return this.submitReceiptsWebViewActivity;
    }

    @Override
    public Class<?> getCardDetails() {
        return this.cardDetails;
    }

    @Override
    public AnalyticsTracker3 getAnalytics() {
        return this.analytics;
    }

    @Override
    public boolean isInstantRewardUsage() {
        return this.instantRewardUsage;
    }

    @Override
    public String getExpirationTimeFormat() {
        return this.expirationTimeFormat;
    }

    @Override
    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Prints every field as name=value in declaration order, wrapped in Config{...}, and a null
     * field prints as null. Each value comes from its own type's toString, so the output is only
     * as detailed as those types make it.
     */
    @Override
    public String toString() {
        return "Config{mainNavigationActivityDelegateFactory=" + this.mainNavigationActivityDelegateFactory + ", okHttpClient=" + this.okHttpClient + ", apiBaseUrl=" + this.apiBaseUrl + ", slug=" + this.slug + ", sessionProvider=" + this.sessionProvider + ", clientAuthorization=" + this.clientAuthorization + ", userAgentHeaderValue=" + this.userAgentHeaderValue + ", translatorApiPublicToken=" + this.translatorApiPublicToken + ", translatorApiBaseUrl=" + this.translatorApiBaseUrl + ", levelTypeConfig=" + this.levelTypeConfig + ", maximumPointsType=" + this.maximumPointsType + ", postLogoutOperation=" + this.postLogoutOperation + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", guestStateAuthenticationNavigatorFactory=" + this.guestStateAuthenticationNavigatorFactory + ", submitReceiptsWebViewActivity=" + this.submitReceiptsWebViewActivity + ", cardDetails=" + this.cardDetails + ", analytics=" + this.analytics + ", instantRewardUsage=" + this.instantRewardUsage + ", expirationTimeFormat=" + this.expirationTimeFormat + ", locale=" + this.locale + "}";
    }

    /**
     * Accepts any RewardsConfig, not only this class, and compares through the other object's
     * getters. Fields are checked in declaration order, and the first mismatch ends the
     * comparison. A null argument fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        if (o2 instanceof RewardsConfig) {
            RewardsConfig that = (RewardsConfig)o2;
            // The seventeen required fields call equals directly, since build guarantees they are
            // non-null on this side. The three optional ones test for null first, so two configs
            // that both leave cardDetails unset still match. instantRewardUsage compares with ==.
            return this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory()) && this.okHttpClient.equals(that.getOkHttpClient()) && this.apiBaseUrl.equals(that.getApiBaseUrl()) && this.slug.equals(that.getSlug()) && this.sessionProvider.equals(that.getSessionProvider()) && this.clientAuthorization.equals(that.getClientAuthorization()) && this.userAgentHeaderValue.equals(that.getUserAgentHeaderValue()) && this.translatorApiPublicToken.equals(that.getTranslatorApiPublicToken()) && this.translatorApiBaseUrl.equals(that.getTranslatorApiBaseUrl()) && this.levelTypeConfig.equals(that.getLevelTypeConfig()) && this.maximumPointsType.equals(that.getMaximumPointsType()) && this.postLogoutOperation.equals(that.getPostLogoutOperation()) && this.refreshTokenDelegate.equals(that.getRefreshTokenDelegate()) && this.guestStateAuthenticationNavigatorFactory.equals(that.getGuestStateAuthenticationNavigatorFactory()) && (this.submitReceiptsWebViewActivity == null ? that.getSubmitReceiptsWebViewActivity() == null : this.submitReceiptsWebViewActivity.equals(that.getSubmitReceiptsWebViewActivity())) && (this.cardDetails == null ? that.getCardDetails() == null : this.cardDetails.equals(that.getCardDetails())) && this.analytics.equals(that.getAnalytics()) && this.instantRewardUsage == that.isInstantRewardUsage() && (this.expirationTimeFormat == null ? that.getExpirationTimeFormat() == null : this.expirationTimeFormat.equals(that.getExpirationTimeFormat())) && this.locale.equals(that.getLocale());
        }
        return false;
    }

    /**
     * Mixes the same twenty fields that equals compares, so two equal RewardsConfigImpl objects
     * hash alike as long as each field type's hashCode agrees with its equals. Each step
     * multiplies the running value by 1000003 and XORs in the next field's hash, and int overflow
     * simply wraps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // For example, starting from 1, the first multiply gives 1000003, which is then XORed with
        // the mainNavigationActivityDelegateFactory hash. Every later field repeats
        // multiply-then-XOR on that result, so field order affects the final value.
        h *= 1000003;
        h ^= this.mainNavigationActivityDelegateFactory.hashCode();
        h *= 1000003;
        h ^= this.okHttpClient.hashCode();
        h *= 1000003;
        h ^= this.apiBaseUrl.hashCode();
        h *= 1000003;
        h ^= this.slug.hashCode();
        h *= 1000003;
        h ^= this.sessionProvider.hashCode();
        h *= 1000003;
        h ^= this.clientAuthorization.hashCode();
        h *= 1000003;
        h ^= this.userAgentHeaderValue.hashCode();
        h *= 1000003;
        h ^= this.translatorApiPublicToken.hashCode();
        h *= 1000003;
        h ^= this.translatorApiBaseUrl.hashCode();
        h *= 1000003;
        h ^= this.levelTypeConfig.hashCode();
        h *= 1000003;
        h ^= this.maximumPointsType.hashCode();
        h *= 1000003;
        h ^= this.postLogoutOperation.hashCode();
        h *= 1000003;
        h ^= this.refreshTokenDelegate.hashCode();
        h *= 1000003;
        h ^= this.guestStateAuthenticationNavigatorFactory.hashCode();
        h *= 1000003;
        // A null optional field contributes 0. This matches equals, which treats two nulls as
        // equal.
        h ^= this.submitReceiptsWebViewActivity == null ? 0 : this.submitReceiptsWebViewActivity.hashCode();
        h *= 1000003;
        h ^= this.cardDetails == null ? 0 : this.cardDetails.hashCode();
        h *= 1000003;
        h ^= this.analytics.hashCode();
        h *= 1000003;
        // 1231 for true and 1237 for false, the same numbers Boolean.hashCode returns, used here
        // without boxing the flag.
        h ^= this.instantRewardUsage ? 1231 : 1237;
        h *= 1000003;
        h ^= this.expirationTimeFormat == null ? 0 : this.expirationTimeFormat.hashCode();
        h *= 1000003;
        h ^= this.locale.hashCode();
        return h;
    }

    /**
     * Mutable collector for RewardsConfigImpl: its fields start null, and each setter stores its
     * argument and returns this. Required values are guarded twice. The setter gives an early
     * NullPointerException naming the argument, and build catches any value that was never set.
     */
    static final class BuilderImpl
    extends RewardsConfig.Builder {
        private MainNavigationDelegateFactory mainNavigationActivityDelegateFactory;
        private OkHttpClient okHttpClient;
        private String apiBaseUrl;
        private String slug;
        private SessionController sessionProvider;
        private String clientAuthorization;
        private String userAgentHeaderValue;
        private String translatorApiPublicToken;
        private String translatorApiBaseUrl;
        private LevelDisplayMode levelTypeConfig;
        private SortOption maximumPointsType;
        private Task postLogoutOperation;
        private CallbackHost refreshTokenDelegate;
        private PresenterFactory guestStateAuthenticationNavigatorFactory;
        private AppCompatActivity submitReceiptsWebViewActivity;
        private Class<?> cardDetails;
        private AnalyticsTracker3 analytics;
        /**
         * Boxed so that null can mean never set. build reports it as missing in that case, which
         * is why newBuilder presets it to false.
         */
        private Boolean instantRewardUsage;
        private String expirationTimeFormat;
        private Locale locale;

        BuilderImpl() {
        }

        @Override
        public RewardsConfig.Builder setMainNavigationActivityDelegateFactory(MainNavigationDelegateFactory mainNavigationActivityDelegateFactory) {
            // Because null is rejected here and in the other required setters, a required field
            // can only be null at build time if its setter was never called.
            if (mainNavigationActivityDelegateFactory == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }

        @Override
        public RewardsConfig.Builder setOkHttpClient(OkHttpClient okHttpClient) {
            if (okHttpClient == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = okHttpClient;
            return this;
        }

        @Override
        public RewardsConfig.Builder setApiBaseUrl(String apiBaseUrl) {
            if (apiBaseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }

        @Override
        public RewardsConfig.Builder setSlug(String slug) {
            if (slug == null) {
                throw new NullPointerException("Null slug");
            }
            this.slug = slug;
            return this;
        }

        @Override
        public RewardsConfig.Builder setSessionProvider(SessionController sessionProvider) {
            if (sessionProvider == null) {
                throw new NullPointerException("Null sessionProvider");
            }
            this.sessionProvider = sessionProvider;
            return this;
        }

        @Override
        public RewardsConfig.Builder setClientAuthorization(String clientAuthorization) {
            if (clientAuthorization == null) {
                throw new NullPointerException("Null clientAuthorization");
            }
            this.clientAuthorization = clientAuthorization;
            return this;
        }

        @Override
        public RewardsConfig.Builder setUserAgentHeaderValue(String userAgentHeaderValue) {
            if (userAgentHeaderValue == null) {
                throw new NullPointerException("Null userAgentHeaderValue");
            }
            this.userAgentHeaderValue = userAgentHeaderValue;
            return this;
        }

        @Override
        public RewardsConfig.Builder setTranslatorApiPublicToken(String translatorApiPublicToken) {
            if (translatorApiPublicToken == null) {
                throw new NullPointerException("Null translatorApiPublicToken");
            }
            this.translatorApiPublicToken = translatorApiPublicToken;
            return this;
        }

        @Override
        public RewardsConfig.Builder setTranslatorApiBaseUrl(String translatorApiBaseUrl) {
            if (translatorApiBaseUrl == null) {
                throw new NullPointerException("Null translatorApiBaseUrl");
            }
            this.translatorApiBaseUrl = translatorApiBaseUrl;
            return this;
        }

        @Override
        public RewardsConfig.Builder setLevelTypeConfig(LevelDisplayMode levelTypeConfig) {
            if (levelTypeConfig == null) {
                throw new NullPointerException("Null levelTypeConfig");
            }
            this.levelTypeConfig = levelTypeConfig;
            return this;
        }

        @Override
        public RewardsConfig.Builder setMaximumPointsType(SortOption maximumPointsType) {
            if (maximumPointsType == null) {
                throw new NullPointerException("Null maximumPointsType");
            }
            this.maximumPointsType = maximumPointsType;
            return this;
        }

        @Override
        public RewardsConfig.Builder setPostLogoutOperation(Task postLogoutOperation) {
            if (postLogoutOperation == null) {
                throw new NullPointerException("Null postLogoutOperation");
            }
            this.postLogoutOperation = postLogoutOperation;
            return this;
        }

        @Override
        public RewardsConfig.Builder setRefreshTokenDelegate(CallbackHost refreshTokenDelegate) {
            if (refreshTokenDelegate == null) {
                throw new NullPointerException("Null refreshTokenDelegate");
            }
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }

        @Override
        public RewardsConfig.Builder setGuestStateAuthenticationNavigatorFactory(PresenterFactory guestStateAuthenticationNavigatorFactory) {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
            }
            this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
            return this;
        }

        /**
         * No null check: cardDetails is optional, and null is accepted both here and by build.
         */
        @Override
        public RewardsConfig.Builder setCardDetails(Class<?> cardDetails) {
            this.cardDetails = cardDetails;
            return this;
        }

        @Override
        public RewardsConfig.Builder setAnalytics(AnalyticsTracker3 analytics) {
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }

        @Override
        public RewardsConfig.Builder setInstantRewardUsage(boolean instantRewardUsage) {
            // Autoboxes the primitive, so after this call the field is never null.
            this.instantRewardUsage = instantRewardUsage;
            return this;
        }

        @Override
        public RewardsConfig.Builder setExpirationTimeFormat(String expirationTimeFormat) {
            // Optional like cardDetails; null is stored as given and later guarded in equals and
            // hashCode.
            this.expirationTimeFormat = expirationTimeFormat;
            return this;
        }

        @Override
        public RewardsConfig.Builder setLocale(Locale locale) {
            if (locale == null) {
                throw new NullPointerException("Null locale");
            }
            this.locale = locale;
            return this;
        }

        @Override
        public RewardsConfig build() {
            // Collects the name of every required value still null into one string, then throws
            // once if any were missing, so a caller sees all gaps together. For example, a builder
            // with slug and locale unset fails with Missing required properties: slug locale.
            // Optional fields are not checked. Each successful call builds a new instance, and the
            // builder stays usable afterwards.
            String missing = "";
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing = missing + " mainNavigationActivityDelegateFactory";
            }
            if (this.okHttpClient == null) {
                missing = missing + " okHttpClient";
            }
            if (this.apiBaseUrl == null) {
                missing = missing + " apiBaseUrl";
            }
            if (this.slug == null) {
                missing = missing + " slug";
            }
            if (this.sessionProvider == null) {
                missing = missing + " sessionProvider";
            }
            if (this.clientAuthorization == null) {
                missing = missing + " clientAuthorization";
            }
            if (this.userAgentHeaderValue == null) {
                missing = missing + " userAgentHeaderValue";
            }
            if (this.translatorApiPublicToken == null) {
                missing = missing + " translatorApiPublicToken";
            }
            if (this.translatorApiBaseUrl == null) {
                missing = missing + " translatorApiBaseUrl";
            }
            if (this.levelTypeConfig == null) {
                missing = missing + " levelTypeConfig";
            }
            if (this.maximumPointsType == null) {
                missing = missing + " maximumPointsType";
            }
            if (this.postLogoutOperation == null) {
                missing = missing + " postLogoutOperation";
            }
            if (this.refreshTokenDelegate == null) {
                missing = missing + " refreshTokenDelegate";
            }
            if (this.guestStateAuthenticationNavigatorFactory == null) {
                missing = missing + " guestStateAuthenticationNavigatorFactory";
            }
            if (this.analytics == null) {
                missing = missing + " analytics";
            }
            // Unset only if neither newBuilder's preset nor setInstantRewardUsage ran, as with a
            // BuilderImpl created directly inside this package.
            if (this.instantRewardUsage == null) {
                missing = missing + " instantRewardUsage";
            }
            if (this.locale == null) {
                missing = missing + " locale";
            }
            // Empty means every check passed. Each gap found added a leading space, which is what
            // separates the names after the colon.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order. instantRewardUsage is unboxed
            // here, and the check above keeps that from failing on null.
            return new RewardsConfigImpl(this.mainNavigationActivityDelegateFactory, this.okHttpClient, this.apiBaseUrl, this.slug, this.sessionProvider, this.clientAuthorization, this.userAgentHeaderValue, this.translatorApiPublicToken, this.translatorApiBaseUrl, this.levelTypeConfig, this.maximumPointsType, this.postLogoutOperation, this.refreshTokenDelegate, this.guestStateAuthenticationNavigatorFactory, this.submitReceiptsWebViewActivity, this.cardDetails, this.analytics, this.instantRewardUsage, this.expirationTimeFormat, this.locale);
        }

        /**
         * This setter exists only on BuilderImpl, not on the abstract Builder, so it is reached
         * through a BuilderImpl reference such as the one newBuilder holds. It has no null check,
         * since the activity is optional.
         */
        public RewardsConfig.Builder setSubmitReceiptsWebViewActivity(AppCompatActivity submitReceiptsWebViewActivity) {
            this.submitReceiptsWebViewActivity = submitReceiptsWebViewActivity;
            return this;
        }
    }
}
