package no.dravanor.loyaltyapp.components.offers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import app.analytics.AnalyticsTracker2;
import app.common.AppSettings;
import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import io.reactivex.Single;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import offers.AppConfig;
import offers.OffersComponent;
import offers.OffersHolder;
import offers.di.OffersInitializer;
import okhttp3.OkHttpClient;

/** App's offers part until App is in: the offers config pointed at the stand-in, on identity's session. */
public class OffersTestApp extends IdentityTestApp implements OffersComponent {

    /** Where a guest was sent to log in from (the offers' intent handler). */
    public int loginPrompts;

    @Override
    public void onCreate() {
        super.onCreate();
        // the offers component is a process-wide static too: each test's application starts it afresh
        try {
            for (Class<?> holder : new Class<?>[]{OffersInitializer.class, OffersHolder.class}) {
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric doesn't start the manifest's providers: Picasso's gives Picasso.get() its context
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        OffersHolder.companion.initialize(this);
    }

    @Override
    public AppConfig getOffersConfig() {
        OffersTestApp app = this;
        return new AppConfig() {
            @Override public String baseUrl() { return backend.baseUrl(); }
            @Override public OkHttpClient okHttpClient() { return new OkHttpClient(); }
            @Override public String getSlug() { return "demo-club"; }
            @Override public String getLoyaltyClubSlug() { return "demo-club"; }
            @Override public String getClientAuthorization() { return "client-key"; }
            @Override public String getUserAgent() { return "offers-test"; }
            @Override public LocaleProvider getLanguage() { return new LanguageLocaleProvider("en"); }
            @Override public SessionController getSessionController() {
                return IdentityManager.getInstance(app, getFieldError().getMsisdnParser());
            }
            @Override public CallbackHost callbackHost() { return getFieldError().getRefreshTokenDelegate(); }
            @Override public Task task() { return getFieldError().getPostLogoutOperation(); }
            @Override public LinkProcessor linkProcessor() {
                // App's link routing isn't in yet: no link leads into the app
                return new LinkProcessor() {
                    @Override public Single<Result> process(android.net.Uri uri) { return Single.just(new Result()); }
                    @Override public boolean canHandle(android.net.Uri data) { return false; }
                };
            }
            @Override public AnalyticsTracker2 analyticsTracker() {
                return (AnalyticsTracker2) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{AnalyticsTracker2.class},
                        (proxy, method, args) -> null);
            }
            @Override public PresenterFactory intentHandlerFactory() {
                return activity -> new IntentHandler() {
                    @Override public void handleIntent(android.content.Intent intent) { }
                    @Override public void cancel() { loginPrompts++; }
                };
            }
            @Override public MainNavigationDelegateFactory mainNavigationActivityDelegateFactory() {
                return getFieldError().getMainNavigationActivityDelegateFactory();
            }
            @Override public ActivationMode getActivationMode() { return ActivationMode.IMMEDIATE; }
            @Override public boolean isConfirmationRequired() { return true; }
            @Override public boolean getDeselectable() { return true; }
            @Override public boolean selectFirstCollection() { return false; }
            @Override public boolean isDomStorageEnabled() { return true; }
        };
    }

    @Override
    public AppSettings getSettings() {
        return getFieldValidator();
    }
}
