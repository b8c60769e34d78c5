/*
 * Shows one offer's details, lets the user like, share or open its link, and walks activation
 * through confirmation dialogs, a countdown and a slide-in scanning sheet. The activity implements
 * OfferDetailsView and attaches itself to OfferDetailsPresenter, so that presenter can update the
 * screen through the view methods here. onCreate injects dependencies, sets the layout, attaches
 * the presenter and asks it to show the offer id from the launching intent; after recreation the
 * id comes from saved state instead. Views are fetched through a per-activity id cache. bindOffer
 * must run before any method that shows or hides the scanning sheet, because it creates that sheet
 * and its fragment.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import offers.AppConfig;
import offers.LayoutIds;
import offers.OffersTheme;
import offers.ResourceIds;
import app.ui.util.StringIds;
import offers.di.OffersInitializer;
import offers.di.component.DaggerOffersScreenComponent;
import offers.di.component.OffersScreenInjector;
import app.di.factory.ActivityModule;
import app.dialog.nfc.NfcCallbacks;
import app.dialog.nfc.NfcHelper;
import app.dialog.nfc.PopUpController;
import app.dialog.nfc.ScanningFragment;
import app.dialog.nfc.ScanningRequiredFragment;
import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferActivationTextsRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;
import no.dravanor.loyaltyapp.components.offers.tools.WebActivateActivity;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplayData;
import no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferImages;
import no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferMessages;
import no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferUsageChecker;
import no.dravanor.loyaltyapp.components.offers.tools.extensions.ViewTexts;

import org.jetbrains.anko.AndroidDialogsKt;

/**
 * Offer details screen.
 * <p>
 * Allows offer activation, liking and sharing.
 */
public final class OfferDetailsActivity extends AppCompatActivity implements OfferDetailsView, PopUpController {


    /**
     * Injected by OfferDetailsActivity_MembersInjector, which writes this field directly along
     * with navigationDelegate and config; all three are set once injectDependencies has run.
     */
    public OfferDetailsPresenter presenter;
    /**
     * Created in onCreate rather than injected; its flag is true only when the configured
     * activation mode is NFC_AND_QR_CODE. It handles NFC dispatch and reads tag payloads in
     * onNewIntent.
     */
    public NfcHelper scanningManager;
    /**
     * Id of the shown offer, stored under "OFFER_ID" in saved state; stays null until onCreate or
     * onRestoreInstanceState sets it.
     */
    private Integer offerId;
    /**
     * Built anew on every bindOffer call, so showing or hiding the sheet before the first bind has
     * no sheet to act on.
     */
    public SlideUp slideUp;
    public OffersScreenInjector component;
    /**
     * Id-to-view cache filled lazily by findCachedView and never cleared in this class; the
     * content layout is set once, in onCreate.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public NavigationDelegate navigationDelegate;

    public AppConfig config;
    @Override
    public void showMessage(String code) {
        this.getPresenter().showUsageDialog(code);
    }

    @Override
    public void clearPopUps() {
        // Uses the presenter's default code argument.
        OfferDetailsPresenter.showUsageDialogDefaults(this.getPresenter(), null, 1, null);
    }

    public final OffersScreenInjector getComponent() {
        return component;
    }

    public final NfcHelper getScanningManager() {
        return scanningManager;
    }

    public final void setComponent(OffersScreenInjector component) {
        this.component = component;
    }

    public final void setScanningManager(NfcHelper scanningManager) {
        this.scanningManager = scanningManager;
    }

    private final void injectDependencies() {
        // Builds the screen component on top of the application-level offers component returned by
        // OffersInitializer, with an ActivityModule bound to this activity.
        OffersScreenInjector injector = DaggerOffersScreenComponent.builder().offersAppComponent(OffersInitializer.instance.getOrCreateComponent(this.getApplication())).activityModule(new ActivityModule(this)).build();
        this.setComponent(injector);
        // The component is stored first so getComponent returns it, then it fills presenter,
        // navigationDelegate and config on this activity.
        this.getComponent().injectOfferDetailsActivity(this);
    }

    private final void onTimerFinished() {
        this.getPresenter().refreshOffer();
    }

    /**
     * Picks the dialog message when the caller gave no text. With countingCheck false it returns
     * defaultText. With it true, maxUses 1 gives the single-use string and any other value, null
     * included, gives the multiple-use string; for example, maxUses 3 selects the multiple-use
     * text.
     */
    private final String resolveDialogText(String defaultText, boolean countingCheck, Integer maxUses) {
        return countingCheck ? this.getString(maxUses != null && maxUses == 1 ? StringIds.offers_activation_dialog_single_use : StringIds.offers_activation_dialog_multiple_uses) : defaultText;
    }

    private final void setupBackButton() {
        ImageButton backButton = (ImageButton) this.findCachedView(ResourceIds.ib_back);
        backButton.setOnClickListener((view) -> {
            onBackClicked(this, view);
        });
    }

    private final void enableNfcDispatch() {
        this.getScanningManager().enableDispatch();
    }

    @Override
    public void showInfoMessage() {
        ToastUtils.showToastRes(this, StringIds.offers_info_message, 0);
    }

    public final OfferDetailsPresenter getPresenter() {
        return presenter;
    }

    public final AppConfig getConfig() {
        return config;
    }

    public final NavigationDelegate getNavigationDelegate() {
        return navigationDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate and every other step here, because those steps
        // read the presenter, config and navigation delegate through their getters.
        this.injectDependencies();


        super.onCreate(savedInstanceState);
        OffersTheme.apply((Context) this, this.getConfig());
        // The layout must be in place before setupBackButton and later findCachedView calls look
        // up views in it.
        this.getNavigationDelegate().setContentLayout(LayoutIds.activity_offer_details);
        this.getPresenter().attachView(this);
        this.setupBackButton();
        this.setScanningManager(new NfcHelper(this, this.getConfig().getActivationMode() == ActivationMode.NFC_AND_QR_CODE));
        // Only a fresh start reads the intent; on recreation onRestoreInstanceState reloads the
        // offer instead, so showOffer runs once either way.
        if (savedInstanceState == null) {
            Intent intent = this.getIntent();
            Integer id = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Bundle.getInt returns 0 when the key is missing, so id is null only when
                    // there is no intent or no extras, and requireNonNull then throws.
                    id = extras.getInt("OFFER_ID");
                }
            }

            this.offerId = Objects.requireNonNull(id);
            this.getPresenter().showOffer(this.offerId);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs only with a non-null bundle; a bundle saved while offerId was null has no key,
        // so it yields 0 here.
        this.offerId = savedInstanceState.getInt("OFFER_ID");
        this.getPresenter().showOffer(this.offerId);
    }

    private static final void onBackClicked(OfferDetailsActivity activity, View view) {
        activity.onBackPressed();
    }

    private static final void onLikeClicked(OfferDetailsActivity activity, OfferRRO offer, View view) {
        // Sends the opposite of the like button's current selected state; the button itself is not
        // changed here, setLiked updates it.
        activity.getPresenter().toggleLike(offer.getId(), !((ImageButton) activity.findCachedView(ResourceIds.ib_like)).isSelected());
    }

    private static final void onLinkClicked(OfferDetailsActivity activity, View view) {
        activity.getPresenter().loadOfferLink();
    }

    @Override
    protected void onResume() {

        super.onResume();
        this.getNavigationDelegate().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Integer currentOfferId = this.offerId;
        if (currentOfferId != null) {
            // The key is written only when an offer id is known, matching the read in
            // onRestoreInstanceState.
            outState.putInt("OFFER_ID", currentOfferId.intValue());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Detaching undoes the attachView made in onCreate, so the presenter no longer holds this
        // destroyed activity.
        this.getPresenter().detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Tag intents arrive here; the manager reads the NDEF payload and the lambda passes the
        // resulting code to the presenter's usage dialog.
        this.getScanningManager().readNdefPayload(intent, (code) -> {
            OfferDetailsActivity.this.getPresenter().showUsageDialog(code);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setLoading(boolean loading) {
        ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress)).setLoadingInProgress(loading);
    }

    @Override
    public void bindOffer(OfferRRO offer, OfferDisplayData display, int durationSeconds) {
        // containerId is assigned inside the SlideUpBuilder call below and reused by the fragment
        // transaction, so both target the scanning container. The image's transition name is the
        // offer id as text; for example, id 42 gives "42".
        int containerId;
        ((ImageView) this.findCachedView(ResourceIds.iv_offer_image)).setTransitionName(String.valueOf(offer.getId()));
        ImageView imageView = (ImageView) this.findCachedView(ResourceIds.iv_offer_image);
        // Both the thumbnail and the large image are loaded into this one view.
        OfferImages.loadImages(imageView, offer.getThumbnailImage(), offer.getLargeImage(), (Context) this);
        boolean isUsedOrSoldOut = offer.isUsedOrSoldOut();
        // Used or sold-out offers get the used marking; nothing in this method removes a marking
        // applied earlier.
        if (isUsedOrSoldOut) {
            imageView = (ImageView) this.findCachedView(ResourceIds.iv_offer_image);
            OfferImages.markUsed(imageView);
        }

        TextView textView = (TextView) this.findCachedView(ResourceIds.tv_usage);
        OfferActivationTextsRRO activationTexts = offer.getDisplay().getActivationTexts();
        String description = activationTexts == null ? null : activationTexts.getDescription();
        // The activation texts' description wins; only when it is null is the usage text computed
        // from the offer.
        ViewTexts.setTextOrHide(textView, description == null ? OfferUsageChecker.getUsageText(offer, (Context) this) : description, 4);
        textView = (TextView) this.findCachedView(ResourceIds.tv_expiration);
        // The $default variant with mask 2 uses the helper's own default for its second argument
        // instead of the 0 passed; the trailing null is the extra parameter this variant takes.
        ViewTexts.setTextOrHide$default(textView, OfferUsageChecker.getExpirationText(offer, (Context) this), 0, 2, (Object) null);
        textView = (TextView) this.findCachedView(ResourceIds.tv_caption);
        ViewTexts.setTextOrHide$default(textView, display.getCaption(), 0, 2, (Object) null);
        textView = (TextView) this.findCachedView(ResourceIds.tv_header);
        ViewTexts.setTextOrHide$default(textView, display.getHeader(), 0, 2, (Object) null);
        textView = (TextView) this.findCachedView(ResourceIds.tv_body);
        ViewTexts.setTextOrHide$default(textView, display.getBody(), 0, 2, (Object) null);
        ((ImageButton) this.findCachedView(ResourceIds.ib_like)).setSelected(offer.getLiked());
        ((ImageButton) this.findCachedView(ResourceIds.ib_like)).setOnClickListener((view) -> {
            onLikeClicked(this, offer, view);
        });
        ((ImageButton) this.findCachedView(ResourceIds.ib_link)).setOnClickListener((view) -> {
            onLinkClicked(this, view);
        });
        OfferActivationTextsRRO buttonTexts = offer.getDisplay().getActivationTexts();
        String buttonText = buttonTexts == null ? null : buttonTexts.getButton();
        // The progress view keeps its existing button text when there are no activation texts or
        // they have no button text.
        if (buttonText != null) {
            ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress)).setButtonText(buttonText);
        }

        ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress)).setTimerDuration(durationSeconds, TimeUnit.SECONDS);
        ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress)).setClickListener(() -> {
            // Taps on the progress view's use button are forwarded to the presenter's
            // onUseClicked.
            OfferDetailsActivity.this.getPresenter().onUseClicked();
            return Unit.INSTANCE;
        });
        // A new sheet is built over the scanning container on each bind; it starts hidden and is
        // shown only through setScanningActive(true).
        SlideUpBuilder builder = new SlideUpBuilder((FrameLayout) this.findCachedView(containerId = ResourceIds.scanning_container));
        builder.withStartState(SlideUp.State.HIDDEN);
        builder.withStartGravity(8388613);
        builder.withGesturesEnabled(true);
        builder.withInterpolator(new FastOutSlowInInterpolator());
        builder.withGesturesEnabled(false);
        SlideUp sheet = builder.build();
        this.setSlideUp(sheet);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        String tag;
        // Offers that need a usage authorization token get a ScanningRequiredFragment; the others
        // get a ScanningFragment whose flag mirrors the NFC_AND_QR_CODE check also passed to
        // NfcHelper in onCreate.
        if (offer.getUsageAuthorizationTokenRequired()) {
            fragment = new ScanningRequiredFragment();
            tag = "ScanningRequiredFragment";
        } else {
            boolean nfcAndQrCode = this.getConfig().getActivationMode() == ActivationMode.NFC_AND_QR_CODE;

            fragment = ScanningFragment.Companion.newInstance(nfcAndQrCode);
            tag = "ScanningFragment";
        }

        // replace removes any fragment added to the container by an earlier bind, so one scanning
        // fragment remains under the chosen tag; commit schedules the transaction rather than
        // running it at once.
        transaction.replace(containerId, fragment, tag);
        transaction.commit();
    }

    @Override
    public void updateOffer(OfferRRO offer, boolean markAsUsed) {
        // The used marking needs both the caller's request and a used or sold-out offer; the usage
        // text below is refreshed in every case, with the same precedence as in bindOffer.
        if (markAsUsed && offer.isUsedOrSoldOut()) {
            ImageView imageView = (ImageView) this.findCachedView(ResourceIds.iv_offer_image);
            OfferImages.markUsed(imageView);
        }

        TextView usageView = (TextView) this.findCachedView(ResourceIds.tv_usage);
        OfferActivationTextsRRO activationTexts = offer.getDisplay().getActivationTexts();
        String description = activationTexts == null ? null : activationTexts.getDescription();
        ViewTexts.setTextOrHide(usageView, description == null ? OfferUsageChecker.getUsageText(offer, (Context) this) : description, 4);
    }

    @Override
    public void setLiked(boolean liked) {
        ((ImageButton) this.findCachedView(ResourceIds.ib_like)).setSelected(liked);
    }

    @Override
    public void shareUrl(String url) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The message is the share text, a space, then the URL; for example, text T and URL U give
        // "T U".
        StringBuilder text = (new StringBuilder()).append(this.getString(StringIds.offers_share_text)).append(" ");

        intent.putExtra("android.intent.extra.TEXT", text.append(url).toString());
        this.startActivity(Intent.createChooser(intent, (CharSequence) this.getString(StringIds.offers_share_title)));
    }

    @Override
    public void openExternalUrl(String externalUrl) {
        WebActivateActivity.Companion launcher = WebActivateActivity.Companion;
        // The URL string is parsed into a Uri and opened in WebActivateActivity rather than handed
        // to another app.
        Uri uri = Uri.parse(externalUrl);
        this.startActivity(launcher.createIntent((Context) this, uri));
    }

    @Override
    public void requestCameraPermission() {
        // Hides the scanning sheet with its animation and turns NFC dispatch on.
        this.getSlideUp().hide();
        this.enableNfcDispatch();
    }

    @Override
    public void resumeScanning() {
        // Only turns NFC dispatch off; the sheet's visibility is left unchanged.
        this.getScanningManager().disableDispatch();
    }

    @Override
    public void hideScanningSheet() {
        // Dispatch is stopped before the sheet hides with its animation, unlike
        // setScanningActive(false), which removes it at once.
        this.getScanningManager().disableDispatch();
        this.getSlideUp().hide();
    }

    @Override
    public void showDialogToActivate(int offerId, boolean countingCheck, String code, String text, String title, Integer maxUsages) {
        String message;
        // An explicit text from the caller wins. Otherwise the base text is OfferMessages' text
        // for this offer id, which resolveDialogText may replace with a single- or multiple-use
        // string.
        if (text == null) {
            String defaultText = OfferMessages.errorMessageFor(offerId, (Context) this).toString();
            message = resolveDialogText(defaultText, countingCheck, maxUsages);
        } else {
            message = text;
        }

        // A null title falls back to the generic activation title; the web-view variant below
        // follows the same rule.
        if (title == null) {
            title = this.getString(StringIds.offers_activation_dialog_title);
        }

        AndroidDialogsKt.alert((Context) this, message, title, (builder) -> {
            // Confirming passes the code to useOfferWithCode; the negative button does nothing
            // beyond closing the dialog.
            builder.positiveButton(android.R.string.yes, (dialog) -> {
                OfferDetailsActivity.this.getPresenter().useOfferWithCode(code);
                return Unit.INSTANCE;
            });
            builder.negativeButton(android.R.string.no, (dialog) -> Unit.INSTANCE);
            return Unit.INSTANCE;
        }).show();
    }


    @Override
    public void showDialogToActivateInWebView(boolean countingCheck, String code, String text, String title, Integer maxUsages) {
        String message;
        if (text == null) {
            // Same flow as showDialogToActivate, but the fallback text is the web activation
            // string and needs no offer id.
            String defaultText = this.getString(StringIds.offers_activation_in_web_dialog);
            message = resolveDialogText(defaultText, countingCheck, maxUsages);
        } else {
            message = text;
        }

        if (title == null) {
            title = this.getString(StringIds.offers_activation_dialog_title);
        }

        AndroidDialogsKt.alert((Context) this, message, title, (builder) -> {
            builder.positiveButton(android.R.string.yes, (dialog) -> {
                OfferDetailsActivity.this.getPresenter().useOfferWithCode(code);
                return Unit.INSTANCE;
            });
            builder.negativeButton(android.R.string.no, (dialog) -> Unit.INSTANCE);
            return Unit.INSTANCE;
        }).show();
    }

    @Override
    public void showPopUp(String code, NfcCallbacks listener) {
        // Forwards the scanned code and its callbacks to the presenter's redeemOffer.
        this.getPresenter().redeemOffer(code, listener);
    }

    public final SlideUp getSlideUp() {
        return slideUp;
    }

    public final void setSlideUp(SlideUp slideUp) {
        this.slideUp = slideUp;
    }

    @Override
    public void setScanningActive(boolean active) {

        // Showing turns NFC dispatch on before the sheet slides in; hiding turns dispatch off and
        // removes the sheet at once, without animation.
        if (active) {
            this.enableNfcDispatch();
            this.getSlideUp().show();
        } else {
            this.getScanningManager().disableDispatch();
            this.getSlideUp().hideImmediately();
        }
    }

    @Override
    public void setProgressState(OfferDetailsProgressView.ViewState newState) {
        ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress)).setViewState(newState);
    }

    @Override
    public void startOfferTimer(OfferRRO offer) {
        // The timer takes milliseconds.
        ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress))
                .startTimer(OfferUsageChecker.getTimerSeconds(offer) * 1000, () -> {
                    // When the countdown ends, the offer is reloaded through refreshOffer; for
                    // example, getTimerSeconds of 30 gives a 30000 ms countdown.
                    this.onTimerFinished();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showState(OfferDetailsState state) {
    }

    @Override
    public void showGenericError() {

        ToastUtils.showToastRes(this, StringIds.offers_generic_error, 1);
    }

    @Override
    public void showNetworkError() {

        ToastUtils.showToastRes(this, StringIds.offers_network_error, 1);
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void hidePopUp() {
        this.setScanningActive(false);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so layout inflation in this activity passes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    /**
     * Returns null when the id is not in the layout, and misses are not cached, so a later lookup
     * tries findViewById again. Callers here cast and use the result directly, so each id they
     * pass must exist in the content layout.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    @Override
    public void setUseButtonEnabled(boolean enabled) {
        ((OfferDetailsProgressView) this.findCachedView(ResourceIds.view_progress)).setUseEnabled(enabled);
    }

    @Override
    public void showInvalidCodeError() {
        ToastUtils.showToastRes(this, StringIds.ERROR_INVALID_CODE, 0);
    }

    @Override
    public void showOffer(OfferRRO offerRRO) {
        // Reuses updateOffer with markAsUsed true, so only the used marking and the usage text are
        // refreshed, not the other views bound in bindOffer.
        updateOffer(offerRRO, true);
    }
}
