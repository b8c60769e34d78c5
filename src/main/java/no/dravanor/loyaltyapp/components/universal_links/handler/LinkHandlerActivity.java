/*
 * Receives an incoming link, hands it to a presenter and acts on the outcome. onCreate injects the
 * presenter, locale provider and config, applies the app language, and attaches itself. Attaching
 * makes the presenter read the intent's URI and process it, and onNewIntent swaps in the new
 * intent and attaches again. A resolved link either launches the intent it builds, optionally
 * behind a configured pre-open step, or, when it builds none, is sent to the browser. The launch
 * and browser paths and the error toast all end with finish.
 */
package no.dravanor.loyaltyapp.components.universal_links.handler;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;
import app.ui.util.ToastUtils;
import app.deeplink.Config;
import app.deeplink.ResourceIds;
import l.a.a.a.universallinks.di.LinkComponentHolder;
import l.a.a.a.universallinks.di.module.ActivityModule;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;

import timber.log.Timber;

public final class LinkHandlerActivity extends AppCompatActivity implements LinkHandlerView {

    /**
     * Injected dependencies
     */
    public LinkHandlerPresenter presenter;

    /**
     * Like presenter and config, this is set by the members injector and read through a getter
     * that throws while it is still null.
     */
    public LocaleProvider localeProvider;

    public Config config;

    private final void disableLinkHandler() {
        // Per the PackageManager constants, 2 is the disabled state and 1 the enabled state used
        // in the sibling method; flag 1 keeps the app process from being killed.
        this.getPackageManager().setComponentEnabledSetting(this.getComponentName(), 2, 1);
    }

    private final void enableLinkHandler() {
        this.getPackageManager().setComponentEnabledSetting(this.getComponentName(), 1, 1);
    }

    private final void applyLocale() {
        LocaleProvider localeProvider = this.getLocaleProvider();
        // A LanguageLocaleProvider is skipped, as is a null language, which leaves the current
        // locale in place.
        if (localeProvider instanceof LanguageLocaleProvider) {
            localeProvider = null;
        }
        if (localeProvider != null) {
            String appLocale = localeProvider.getLanguage();
            if (appLocale != null) {
                Locale.setDefault(new Locale(appLocale));
                Configuration config = this.getResources().getConfiguration();
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    config.setLocales(new LocaleList(new Locale[]{new Locale(appLocale)}));
                }

                config.setLocale(new Locale(appLocale));
                this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
                this.createConfigurationContext(config);
            }
        }

    }

    private final void openInBrowser(Uri uri) {
        if (uri != null) {
            Timber.d("Not supported - forwarding to URI to default browser", new Object[0]);
            // The component is disabled while the VIEW intent is started, so the link cannot
            // resolve back to this activity, then enabled again for later links.
            this.disableLinkHandler();
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", uri);
            this.startActivity(intent);
            this.enableLinkHandler();
        }

    }

    private final void injectDependencies() {
        // Fills the three public fields through the link component's activity subcomponent.
        LinkComponentHolder.instance.getComponent(this.getApplication()).createSubcomponent(new ActivityModule(this)).inject(this);
    }

    private final void launchAndFinish(Intent intent) {
        Timber.d("Starting activity ", new Object[0]);
        this.startActivity(intent);
        this.getPresenter().notifyAppOpened();
        this.finish();
    }

    @Override
    public Uri getIntentData() {
        Uri uri = this.getIntent().getData();
        return uri;
    }

    @Override
    public void onLinkResolved(LinkProcessor.Result result) {
        Intrinsics.checkNotNullParameter(result, "result");
        android.content.Intent intent = result.createIntent(this);
        Timber.d("Result is " + result, new Object[0]);
        // A null intent from the result sends the result's data URI to the browser instead.
        if (intent != null) {
            if (this.getConfig().getPreUniversalLinkOpenOperation() != null) {
                PreOpenOperation preOpenOperation = this.getConfig().getPreUniversalLinkOpenOperation();
                if (preOpenOperation != null) {
                    // The pre-open operation receives a callback that launches and finishes; if
                    // the operation never invokes it, the activity stays open.
                    preOpenOperation.run(this, new Function0() {
                        public final void launch() {
                            launchAndFinish(intent);
                        }

                        @Override
                        public Object invoke() {
                            this.launch();
                            return Unit.INSTANCE;
                        }
                    });
                }
            } else {
                this.launchAndFinish(intent);
            }
        } else {
            Timber.d("Moving to browser", new Object[0]);
            this.openInBrowser(result.getData());
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because applyLocale and attachView read fields through getters
        // that throw while unset.
        this.injectDependencies();
        super.onCreate(savedInstanceState);
        this.applyLocale();
        this.getPresenter().attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching disposes the pending link work and clears the view, so no result reaches a
        // destroyed activity.
        this.getPresenter().detach();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntentData return the new URI, which attachView then processes.
        this.setIntent(intent);
        this.getPresenter().attachView(this);
    }

    @Override
    protected void onResume() {
        this.applyLocale();
        super.onResume();
    }

    @Override
    public void showLinkError() {
        ToastUtils.showToastRes(this, ResourceIds.resourceId, 0);
        this.finish();
    }

    public final Config getConfig() {
        Config config = this.config;
        if (config == null) {
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }

        return config;
    }

    public final LocaleProvider getLocaleProvider() {
        LocaleProvider localeProvider = this.localeProvider;
        if (localeProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localeProvider");
            throw null;
        }

        return localeProvider;
    }

    public final LinkHandlerPresenter getPresenter() {
        LinkHandlerPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

}
