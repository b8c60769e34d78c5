/*
 * Activity opened from a push tap that records the open and then routes the user. In onCreate it
 * injects its fields, applies the configured locale, tracks the message id and handles the intent.
 * If there is a "uri" extra, the LinkProcessor resolves it asynchronously: the user gets the
 * resolved deep link (optionally after a configured pre-open operation), or the app launcher plus
 * a browser, or the plain app launch on failure. Without a "uri", the app's launch intent is
 * started directly. Subscriptions live in a CompositeDisposable that onDestroy disposes, and
 * onNewIntent repeats the whole handling for a new push.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponent;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponentProvider;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;

public final class PushHandlingActivity extends AppCompatActivity {
    /**
     * Holds the link-processing subscriptions so onDestroy can dispose them and no result callback
     * runs after the activity is gone.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private final String tag = "PushHandlingActivity";

    public PusherComponent component;

    public PusherConfig config;

    public LinkProcessor linkProcessor;

    public LocaleProvider localeProvider;

    public PushOpenTracker pushTracker;

    /**
     * Must precede applyLocale and handleIntent, since both read the injected localeProvider,
     * linkProcessor, pushTracker and config fields.
     */
    private final void initDependencies() {
        PusherComponentProvider provider = PusherComponentProvider.INSTANCE;
        Application application = this.getApplication();
        this.setComponent(provider.getComponent(application));
        this.getComponent().inject(this);
    }

    private final void trackForegroundPush() {
        this.getPushTracker().trackAppOpen();
    }

    /**
     * Tracks nothing when "message_id" is null or empty. With non-empty "push_data" it reports
     * both values; otherwise it uses the tracker's static default-argument form with only the
     * message id.
     */
    private final void trackPushReceived(Intent intent) {
        String messageId = intent.getStringExtra("message_id");
        String pushData = intent.getStringExtra("push_data");
        if (!TextUtils.isEmpty(messageId)) {
            if (!TextUtils.isEmpty(pushData)) {
                this.getPushTracker().trackPushOpened(messageId, pushData);
            } else {
                PushOpenTracker.trackPushOpenedDefault(this.getPushTracker(), messageId, null, 2, null);
            }
        }

    }

    /**
     * Tracking happens on every call, before routing. When a "uri" extra exists, the result
     * arrives later through the subscription, and each outcome path decides on its own whether to
     * finish the activity.
     */
    private final void handleIntent(Intent intent) {
        this.trackPushReceived(intent);
        boolean linkHandled = false;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String uriText = extras.getString("uri");
            if (uriText != null) {
                final Uri uri = Uri.parse(uriText);
                io.reactivex.disposables.CompositeDisposable subscriptions = this.disposables;
                LinkProcessor processor = this.getLinkProcessor();
                // The first lambda handles a processing error and the second handles a successful
                // Result.
                io.reactivex.rxkotlin.DisposableKt.plusAssign(subscriptions, io.reactivex.rxkotlin.SubscribersKt.subscribeBy(processor.process(uri), (new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Throwable error) {
                        Log.d(PushHandlingActivity.this.tag, "Failed to process link: " + error.getMessage());
                        // A failed link resolution degrades to opening the app normally.
                        PushHandlingActivity.this.launchAppFallback();
                    }
                }), (new Function1() {
                    public Object invoke(Object value) {
                        this.handle((LinkProcessor.Result) value);
                        return Unit.INSTANCE;
                    }

                    public final void handle(final LinkProcessor.Result result) {
                        // A null intent means the link is not handled in the app, which leads to
                        // the browser branch below.
                        Intent deepLinkIntent = result.createIntent((Context) PushHandlingActivity.this);
                        Log.d(PushHandlingActivity.this.tag, "DeepLinkIntent is " + deepLinkIntent);
                        if (deepLinkIntent != null) {
                            // SINGLE_TOP and REORDER_TO_FRONT reuse an existing instance of the
                            // target activity instead of stacking a new one.
                            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            // Only intents without "IS_FOREGROUND", or with it set to false, count
                            // as an app open.
                            if (!intent.getBooleanExtra("IS_FOREGROUND", false)) {
                                PushHandlingActivity.this.trackForegroundPush();
                            }

                            // With a pre-open operation, the deep link starts only when the
                            // operation invokes the callback. The early return skips the finish()
                            // below, so this activity stays until that callback launches the deep
                            // link and finishes it.
                            if (PushHandlingActivity.this.getConfig().getPreOpenOperation() != null) {
                                PreOpenOperation preOpenOperation = PushHandlingActivity.this.getConfig().getPreOpenOperation();
                                if (preOpenOperation == null) {
                                    return;
                                }

                                final Intent deepLinkIntentFinal = deepLinkIntent;
                                final PushHandlingActivity activity = PushHandlingActivity.this;
                                preOpenOperation.run(activity, new Function0() {

                                    public final void launch() {
                                        activity.startActivity(deepLinkIntentFinal);
                                        activity.finish();
                                    }

                                    public Object invoke() {
                                        this.launch();
                                        return Unit.INSTANCE;
                                    }
                                });
                                return;
                            } else {
                                PushHandlingActivity.this.startActivity(deepLinkIntent);
                            }
                        } else {
                            // In-app launch is attempted first, if the package has a launch
                            // intent. The link then goes to the browser, using the result's data
                            // or, when that is null, the original "uri" text.
                            Log.d(PushHandlingActivity.this.tag, "Launching browser with link: " + result.getData());
                            Intent launchIntent = PushHandlingActivity.this.getPackageManager().getLaunchIntentForPackage(PushHandlingActivity.this.getPackageName());
                            if (launchIntent != null) {
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                PushHandlingActivity.this.startActivity(launchIntent);
                            }

                            PushHandlingActivity activity = PushHandlingActivity.this;
                            Uri data = result.getData();
                            Uri browserUri = data != null ? data : Uri.parse(uriText);
                            PushHandlingActivity.openUriInBrowser(activity, browserUri);
                        }

                        // Reached by the direct deep-link path and the browser path, not by the
                        // pre-open path.
                        PushHandlingActivity.this.finish();
                    }
                })));
                // Set as soon as the subscription exists, so the fallback below is skipped even if
                // processing later fails; the error handler then does its own fallback.
                linkHandled = true;
            }
        }

        if (!linkHandled) {
            this.launchAppFallback();
        }

    }

    /**
     * If the package has no launch intent, nothing starts and the activity is not finished.
     */
    private final void launchAppFallback() {
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivity(launchIntent);
            this.finish();
        }
    }

    public final PusherComponent getComponent() {
        return this.component;
    }

    public final void setComponent(PusherComponent component) {
        this.component = component;
    }

    public final PusherConfig getConfig() {
        return this.config;
    }

    /**
     * The class name is given as a string, so it must match the activity declared in the manifest
     * for the enable and disable calls to take effect.
     */
    private final ComponentName getLinkHandlerComponent() {
        return new ComponentName(this.getPackageName(), "no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity");
    }

    /**
     * DONT_KILL_APP keeps the running process alive while the component state changes.
     */
    private final void disableLinkHandler() {
        this.getPackageManager().setComponentEnabledSetting(this.getLinkHandlerComponent(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    private final void enableLinkHandler() {
        this.getPackageManager().setComponentEnabledSetting(this.getLinkHandlerComponent(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(unnamed.BaseContextWrapper.wrap(newBase));
    }

    // Applies the provider's language, unless it is a LanguageLocaleProvider
    private final void applyLocale() {
        LocaleProvider provider = this.getLocaleProvider();
        if (provider instanceof LanguageLocaleProvider) {
            provider = null;
        }

        if (provider != null) {
            String languageCode = provider.getLanguage();
            if (languageCode != null) {
                // For example, a provider language of "nb" becomes the process default
                // Locale("nb") and this activity's resource locale.
                Locale locale = new Locale(languageCode);
                Locale.setDefault(locale);
                Configuration configuration = this.getResources().getConfiguration();
                // LocaleList exists only from API 24, so older versions rely on setLocale alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList localeList = new LocaleList(locale);
                    configuration.setLocales(localeList);
                }

                configuration.setLocale(locale);
                this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
                this.createConfigurationContext(configuration);
            }
        }

    }

    /**
     * The link handler is disabled while the VIEW intent is started so the app's own link handler
     * cannot receive it. It is re-enabled right after startActivity returns.
     */
    private final void forwardToBrowser(Uri uri) {
        timber.log.Timber.d(this.tag + " Not supported - forwarding to URI to default browser");
        this.disableLinkHandler();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.startActivity(intent);
        this.enableLinkHandler();
    }

    /**
     * Dependencies and locale are set up before super.onCreate so resources use the forced locale
     * from the start. The log line requires localeProvider to be injected and non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.initDependencies();
        this.applyLocale();
        super.onCreate(savedInstanceState);
        timber.log.Timber.d(this.tag + " onCreate, locale forced with " + this.getLocaleProvider().getLanguage());
        Intent intent = this.getIntent();
        this.handleIntent(intent);
    }

    public final LinkProcessor getLinkProcessor() {
        return this.linkProcessor;
    }

    public final LocaleProvider getLocaleProvider() {
        return this.localeProvider;
    }

    /**
     * Disposing drops any pending link resolution, so no start or finish is attempted for a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        this.disposables.dispose();
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls return this push's intent. Each new intent is tracked
     * and routed again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    /**
     * Reapplied on each resume because the configuration may have been reset while the activity
     * was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.applyLocale();
        timber.log.Timber.d(this.tag + " onResume, locale forced with " + this.getLocaleProvider().getLanguage());
    }

    /**
     * Static accessors forward to the private methods of the given activity instance.
     */
    public static final void openUriInBrowser(PushHandlingActivity activity, Uri uri) {
        activity.forwardToBrowser(uri);
    }

    public static final String getTag$p(PushHandlingActivity activity) {
        return activity.tag;
    }

    public static final void launchAppFallbackFor(PushHandlingActivity activity) {
        activity.launchAppFallback();
    }

    public static final void trackForegroundOpen(PushHandlingActivity activity) {
        activity.trackForegroundPush();
    }

    public final PushOpenTracker getPushTracker() {
        return this.pushTracker;
    }
}
