/*
 * Shows one offer's details and runs its activation and scanning flow. It is the view the injected
 * presenter updates and the target for popup, dismissal and camera-permission callbacks. onCreate
 * injects dependencies before super.onCreate, attaches itself to the presenter and loads the offer
 * on a fresh start; onRestoreInstanceState reloads after recreation. The presenter then calls back
 * into showState, bindOffer, updateOffer and the dialog and error methods. Views come from an
 * id-keyed cache, and bindOffer wraps the scanning container in a slide-up sheet that the scanning
 * methods show or hide. Confirmed dialogs, showMessage codes and NDEF payloads all end in
 * presenter calls that use the offer.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.util.ToastUtils;
import app.ui.util.navigation.NavigationDelegate;
import offers.AppConfig;
import app.ui.util.ColorIds;
import offers.LayoutIds;
import offers.ResourceIds;
import app.ui.util.StringIds;
import offers.OffersTheme;
import offers.di.OffersInitializer;
import offers.di.component.DaggerOffersScreenComponent;
import offers.di.component.OffersScreenInjector;
import app.di.factory.ActivityModule;
import app.dialog.nfc.DismissListener;
import app.dialog.nfc.NfcCallbacks;
import app.dialog.nfc.NfcHelper;
import app.dialog.nfc.PopUpController;
import app.dialog.nfc.ScanningCarbonFragment;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferActivationTextsRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.tools.CameraPermissionCallback;
import no.dravanor.loyaltyapp.components.offers.tools.CameraPermissionHelper;
import no.dravanor.loyaltyapp.components.offers.tools.customViews.OfferDetailsProgressView;
import no.dravanor.loyaltyapp.components.offers.tools.display.OfferDisplayData;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferImageHelper;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferTextResolver;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.OfferUsageChecker;
import no.dravanor.loyaltyapp.components.offers.tools.helpers.TextViewBinder;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsState;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsView;

public final class CarbonActivity extends AppCompatActivity implements OfferDetailsView, PopUpController, CameraPermissionCallback, DismissListener {
    /**
     * These three fields are never assigned in this class; initComponent's injectCarbonActivity
     * call fills them, so they are null before it runs.
     */
    public NavigationDelegate navigationDelegate;
    public CarbonPresenter presenter;
    public AppConfig config;
    /**
     * Set in initComponent just before injection, so the screen's component stays reachable
     * afterwards.
     */
    public OffersScreenInjector component;
    /**
     * Created in bindOffer; every method that shows or hides the scanning sheet reads it, so they
     * need bindOffer to have run first.
     */
    public com.mancj.slideup.SlideUp slideUp;
    /**
     * Created in onCreate, after the presenter is attached to this view.
     */
    public NfcHelper scanningManager;
    /**
     * Maps a view id to the view found for it; filled lazily by findCachedView and kept for the
     * activity's life.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void showState(OfferDetailsState state) {
        // LOADING and LOADED fall through to the shared step after the switch, which hides the
        // error layout; ERROR and any other value return early.
        switch (state) {
            case LOADING:
                ((ConstraintLayout) this.findCachedView(ResourceIds.LOADING_LAYOUT)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.findCachedView(ResourceIds.CONTENT_LAYOUT)).setVisibility(View.GONE);
                break;
            case ERROR:
                ((ConstraintLayout) this.findCachedView(ResourceIds.LOADING_LAYOUT)).setVisibility(View.GONE);
                ((ConstraintLayout) this.findCachedView(ResourceIds.CONTENT_LAYOUT)).setVisibility(View.GONE);
                ((ConstraintLayout) this.findCachedView(ResourceIds.ERROR_LAYOUT)).setVisibility(View.VISIBLE);
                // Returns instead of breaking so the final line does not hide the error layout
                // that was just made visible.
                return;
            case LOADED:
                ((ConstraintLayout) this.findCachedView(ResourceIds.LOADING_LAYOUT)).setVisibility(View.GONE);
                ((ConstraintLayout) this.findCachedView(ResourceIds.CONTENT_LAYOUT)).setVisibility(View.VISIBLE);
                break;
            default:
                // Any other state leaves all three layouts as they are.
                return;
        }
        ((ConstraintLayout) this.findCachedView(ResourceIds.ERROR_LAYOUT)).setVisibility(View.GONE);
    }

    /**
     * Fills the screen from the offer and its display data, wires the like, scan and use buttons,
     * and builds the scanning sheet.
     */
    @Override
    public void bindOffer(OfferRRO offer, OfferDisplayData display, int position) {
        ((ImageView) findCachedView(ResourceIds.CARBON_IMAGE)).setTransitionName(String.valueOf(offer.getId()));
        ImageView carbonImage = (ImageView) findCachedView(ResourceIds.CARBON_IMAGE);
        OfferImageHelper.loadImage(carbonImage, offer.getThumbnailImage(), offer.getLargeImage(), this);
        // Passes true so an offer that is already used or sold out gets its image grayed here, as
        // well as its use button disabled.
        updateOffer(offer, true);
        TextView expirationText = (TextView)findCachedView(ResourceIds.EXPIRATION_TEXT);
        // Each optional text goes through the same binder call with identical trailing arguments;
        // only the source differs, with expiration coming from OfferUsageChecker and the rest from
        // the display data.
        TextViewBinder.bindTextOptional$default(expirationText, OfferUsageChecker.expirationText(offer, this), 0, 2, null);
        TextView captionText = (TextView)findCachedView(ResourceIds.CAPTION_TEXT);
        TextViewBinder.bindTextOptional$default(captionText, display.getCaption(), 0, 2, null);
        TextView headerText = (TextView)findCachedView(ResourceIds.HEADER_TEXT);
        TextViewBinder.bindTextOptional$default(headerText, display.getHeader(), 0, 2, null);
        TextView bodyText = (TextView)findCachedView(ResourceIds.BODY_TEXT);
        TextViewBinder.bindTextOptional$default(bodyText, display.getBody(), 0, 2, null);
        ((ImageButton) findCachedView(ResourceIds.LIKE_BUTTON)).setSelected(offer.getLiked());
        ((ImageButton) findCachedView(ResourceIds.LIKE_BUTTON)).setOnClickListener(( v)->{
            // Requests the opposite of the button's current selection; the click does not change
            // the selection itself, which only moves when the presenter calls setLiked.
            getPresenter().toggleLike(offer.getId(), !((ImageButton) findCachedView(ResourceIds.LIKE_BUTTON)).isSelected());
        });
        ((ImageButton) findCachedView(ResourceIds.SCAN_BUTTON)).setOnClickListener(( v)->{
            getPresenter().fetchOfferLink();
        });
        OfferActivationTextsRRO activationTextsRRO = offer.getDisplay().getActivationTexts();
        // The layout's button label is replaced only when both the activation texts and their
        // button string are present; getDisplay() is expected to be non-null here.
        if(activationTextsRRO != null) {
            String text = activationTextsRRO.getButton();
            if(text !=null) {
                ((Button) findCachedView(ResourceIds.USE_BUTTON)).setText(text);
            }
        }
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setOnClickListener(( v)->{
            getPresenter().onClose();
        });
        // Wraps the scanning container in a slide-up sheet that starts hidden with END gravity.
        com.mancj.slideup.SlideUpBuilder builder =
        new com.mancj.slideup.SlideUpBuilder(((FrameLayout)findCachedView(ResourceIds.SCANNING_CONTAINER)));
        builder.withStartState(com.mancj.slideup.SlideUp.State.HIDDEN);
        builder.withStartGravity(Gravity.END);
        builder.withGesturesEnabled(true);
        builder.withInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        builder.withGesturesEnabled(false);
        com.mancj.slideup.SlideUp slideUp = builder.build();
        // Each bind replaces the stored sheet, and later show and hide calls act on this one.
        setSlideUp2(slideUp);
    }

    @Override
    public void updateOffer(OfferRRO offer, boolean animated) {
        // Availability decides the button state; the flag only gates the graying. For example, a
        // sold-out offer with the flag false disables the button but leaves the image untouched,
        // while an available offer always has its grayscale removed.
        final boolean available = !offer.isUsedOrSoldOut();
        if(!available) {
            disableUseView();
            if(animated) {
                ImageView carbonImage = (ImageView) findCachedView(ResourceIds.CARBON_IMAGE);
                OfferImageHelper.applyGrayscale(carbonImage);
            }
        } else {
            enableUseView();
            ImageView carbonImage = (ImageView) findCachedView(ResourceIds.CARBON_IMAGE);
            OfferImageHelper.removeGrayscale(carbonImage);
        }
        TextView usageText = (TextView)findCachedView(ResourceIds.USAGE_TEXT);
        OfferActivationTextsRRO activationTexts = offer.getDisplay().getActivationTexts();
        String description = activationTexts == null ? null : activationTexts.getDescription();
        // The activation description wins when present; otherwise the usage text computed by
        // OfferUsageChecker is shown.
        TextViewBinder.bindText(usageText, description == null ? OfferUsageChecker.usageText(offer, this) : description, 4);
    }

    @Override
    public void setLiked(boolean liked) {
        ((ImageButton) findCachedView(ResourceIds.LIKE_BUTTON)).setSelected(liked);
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public void setProgressState(OfferDetailsProgressView.ViewState newState) {
        // IN_USE and NOT_USABLE both disable the button; only USABLE enables it, and any other
        // state changes nothing.
        switch(newState)
        {
            case USABLE:
                enableUseView();
                return;
            case IN_USE:
            case NOT_USABLE:
                disableUseView();
                return;
            default:
                return;
        }
    }

    /**
     * Sets clickable, enabled and the text color together; disableUseView mirrors it with the
     * disabled color, and every enable or disable in this class goes through this pair.
     */
    private final void enableUseView() {
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setClickable(true);
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setEnabled(true);
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.BUTTON_ENABLED));
    }

    private final void disableUseView() {
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setClickable(false);
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setEnabled(false);
        ((Button) findCachedView(ResourceIds.USE_BUTTON)).setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorIds.BUTTON_DISABLED));
    }

    /**
     * Called only from onCameraPermissionGranted, after the scanning fragment and sheet are shown.
     */
    private void pauseScanning() {
        getScanningManager().enableDispatch();
    }

    private void showActivationDialog(String title, String message, String code) {
        // A missing title falls back to the default activation title; a null message is passed on
        // as it is.
        if(title == null) {
            title = getString(StringIds.ACTIVATION_DIALOG_TITLE);
        }
        // Adds the confirm and cancel buttons to the alert.
        final class ActivationDialogButtons extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            ActivationDialogButtons() {
                super(1);
            }

            public final void addButtons(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> alert) {
                // Confirming hands the captured code, which can be null, to presenter.useOffer;
                // cancelling does nothing.
                alert.positiveButton(android.R.string.yes, new DialogConfirmListener(CarbonActivity.this, code));
                alert.negativeButton(android.R.string.no, DialogCancelListener.INSTANCE);
            }

            @Override
            public Object invoke(Object alert) {
                addButtons((org.jetbrains.anko.AlertBuilder) alert);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Anko builds the dialog from the message and title, and the lambda adds both buttons
        // before it is shown.
        org.jetbrains.anko.AndroidDialogsKt.alert(this, message, title, new ActivationDialogButtons()).show();
    }

    @Override
    public void showPopUp(String code, NfcCallbacks listener) {
        // Forwards the code and callbacks unchanged to the presenter's redeemOffer.
        getPresenter().redeemOffer(code, listener);
    }

    @Override
    public void showMessage(String code) {
        // The sheet is hidden at once, before the presenter is asked to use the offer.
        getSlideUp2().hideImmediately();
        getPresenter().useOffer(code);
    }

    @Override
    public void onDismissed() {
        getSlideUp2().hideImmediately();
    }

    @Override
    public void showDialogToActivate(int statusCode,
                                     boolean sendActivationTapped,
                                     String code,
                                     String activationMessage,
                                     String activationTitle,
                                     Integer maxUses
    ) {
        // Only a missing message is built here: first from the int via OfferTextResolver, then
        // replaced by a max-uses text when the boolean is true. For example, a null message with
        // true and maxUses 1 gives MAX_USES_ONCE, while maxUses 3 or null gives MAX_USES_MULTIPLE.
        // A caller's own message is shown unchanged.
        if(activationMessage == null) {
            activationMessage = OfferTextResolver.resolve(statusCode, this).toString();
            activationMessage = resolveActivationMessage(activationMessage, sendActivationTapped, maxUses);
        }
        showActivationDialog(activationTitle, activationMessage, code);
    }

    private String resolveActivationMessage(String activationMessage, boolean sendActivationTapped, Integer maxUses) {
        // The null check runs first, so unboxing maxUses for the comparison never meets null; a
        // false flag returns the given message.
        return sendActivationTapped
                ? getString(maxUses == null || maxUses != 1 ? StringIds.MAX_USES_MULTIPLE : StringIds.MAX_USES_ONCE)
                : activationMessage;
    }

    @Override
    public void showDialogToActivateInWebView(boolean hasMaxUses, String code, String message, String title, Integer maxUses) {
        // Same as showDialogToActivate, except that the base text is the fixed web-activation
        // string rather than one resolved from a status code.
        if(message == null) {
            message = getString(StringIds.ACTIVATION_IN_WEB_MESSAGE);
            message = resolveActivationMessage(message, hasMaxUses, maxUses);
        }
        showActivationDialog(title, message, code);
    }

    @Override
    public void openExternalUrl(String externalUrl) {
    }

    @Override
    public void setScanningActive(boolean isScanning) {
        // Dispatch is turned off on both branches; true slides the sheet in, false removes it
        // without waiting.
        getScanningManager().disableDispatch();
        if(isScanning) {
            getSlideUp2().show();
        } else {
            getSlideUp2().hideImmediately();
        }
    }

    @Override
    public void shareUrl(String url) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The shared text is the share message, a space, then the url; the chooser gets its own
        // title.
        intent.putExtra("android.intent.extra.TEXT", getString(StringIds.SHARE_MESSAGE) + " " + url);
        startActivity(Intent.createChooser(intent, getString(StringIds.SHARE_CHOOSER_TITLE)));
    }

    @Override
    public void hideScanningSheet() {
        // Uses hide() where the other close paths in this class use hideImmediately().
        getSlideUp2().hide();
    }

    @Override
    public void showOffer(OfferRRO offerRRO) {
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showToastRes(this, StringIds.ERROR_NETWORK, 1);
    }

    @Override
    public void showGenericError() {
        ToastUtils.showToastRes(this, StringIds.ERROR_GENERIC, 1);
    }

    @Override
    public void showInvalidCodeError() {
        ToastUtils.showToastRes(this, StringIds.ERROR_INVALID_CODE, 0);
    }

    @Override
    public void requestCameraPermission() {
        // The activity serves as both context and permission callback, so the outcome comes back
        // through onCameraPermissionGranted or onCameraPermissionDenied.
        CameraPermissionHelper.Companion.checkCameraPermission(this, this);
    }

    @Override
    public void resumeScanning() {
        getScanningManager().disableDispatch();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so layout inflation
        // passes through ViewPump.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    public void onCameraPermissionDenied() {
        // A grant from this request comes back through onRequestPermissionsResult, which calls
        // onCameraPermissionGranted for request code 1.
        CameraPermissionHelper.Companion.requestCameraPermission(this);
    }

    @Override
    public void hidePopUp() {
        // Turns dispatch off and hides the sheet at once, through setScanningActive.
        this.setScanningActive(false);
    }

    @Override
    public void onCameraPermissionGranted() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Replacing rather than adding keeps a single fragment in the container; the back-stack
        // entry lets onBackPressed pop it.
        transaction.replace(ResourceIds.SCANNING_CONTAINER, new ScanningCarbonFragment());
        transaction.addToBackStack("ScanningCarbonFragment");
        transaction.commit();
        // The sheet must already exist from bindOffer.
        this.getSlideUp2().show();
        this.pauseScanning();
    }

    @Override
    public void onBackPressed() {
        // While a fragment sits on the back stack, Back calls setScanningActive(true) and pops the
        // entry instead of leaving the screen.
        if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.setScanningActive(true);
            this.getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection comes before super.onCreate and before every step below, all of which read
        // injected fields.
        initComponent();
        super.onCreate(bundle);
        OffersTheme.apply(this, getConfig());
        getNavigationDelegate().setContentLayout(LayoutIds.ACTIVITY_CARBON);
        getNavigationDelegate().setupToolbar(ResourceIds.TOOLBAR);
        // The view is attached before any load, so the presenter's callbacks have a target.
        getPresenter().attachView(this);
        setScanningManager(new NfcHelper(this, false));
        // A fresh start loads here; a recreated activity loads in onRestoreInstanceState instead,
        // so each path loads once.
        if (bundle == null) {
            getPresenter().loadOffer();
        }
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Passes a string resource id, not literal text.
            actionBar.setTitle(StringIds.SCREEN_TITLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Passes a code read from the intent's payload on to the presenter.
        final class NdefPayloadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            NdefPayloadHandler() {
                super(1);
            }

            public final void onPayload(String it) {
                getPresenter().useOfferByCode(it);
            }

            @Override
            public Object invoke(Object payload) {
                onPayload((String) payload);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Each NDEF payload read from the new intent is handed to the presenter as an offer code.
        getScanningManager().readNdefPayload(intent, new NdefPayloadHandler());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation delegate gets the first try; super runs only when the delegate declines.
        boolean handled = getNavigationDelegate().handleMenuItem(item);
        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, is ignored, and so is any
        // other request code.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.onCameraPermissionGranted();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reloads after restore, which pairs with onCreate skipping the load when a bundle exists.
        getPresenter().loadOffer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNavigationDelegate().resume();
        getPresenter().onResume2();
    }

    public void onClose() {

    }

    @Override
    public void close() {
        this.finish();
    }

    private final void initComponent() {
        // Builds the screen component from the component OffersInitializer returns for the
        // application plus an activity module, stores it, and then injects this activity's fields.
        DaggerOffersScreenComponent.Builder builder = DaggerOffersScreenComponent.builder();
        OffersInitializer initializer = OffersInitializer.instance;
        Application application = this.getApplication();
        builder.offersAppComponent(initializer.getOrCreateComponent(application));
        builder.activityModule(new ActivityModule(this));
        OffersScreenInjector screenComponent = builder.build();
        this.setComponent(screenComponent);
        this.getComponent().injectCarbonActivity(this);

    }

    public final OffersScreenInjector getComponent() {
        return this.component;
    }

    public final void setComponent(OffersScreenInjector component) {
        this.component = component;
    }

    public final NavigationDelegate getNavigationDelegate() {
        return this.navigationDelegate;
    }

    public final CarbonPresenter getPresenter() {
        return this.presenter;
    }

    public final NfcHelper getScanningManager() {
        return this.scanningManager;
    }

    public final void setScanningManager(NfcHelper scanningManager) {
        this.scanningManager = scanningManager;
    }

    public final com.mancj.slideup.SlideUp getSlideUp2() {
        return this.slideUp;
    }

    public final void setSlideUp2(com.mancj.slideup.SlideUp slideUp) {
        this.slideUp = slideUp;
    }

    public final AppConfig getConfig() {
        return this.config;
    }

    public View findCachedView(int id){
        // A hit returns the cached view; a miss calls findViewById and caches only a non-null
        // result, so an id absent from the layout is searched again on every call. For example,
        // the first LIKE_BUTTON lookup searches the hierarchy and later ones read the map.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if(view == null) {
                return null;
            }
            cache.put(id, view);
        }
        return view;
    }

    @Override
    public void startOfferTimer(OfferRRO offer) {
        // updateOffer may enable the button for an available offer, but IN_USE then disables it,
        // so the button always ends up disabled.
        updateOffer(offer, true);
        setProgressState(OfferDetailsProgressView.ViewState.IN_USE);
    }

    @Override
    public void showInfoMessage() {
        ToastUtils.showToastRes(this, StringIds.offers_info_message, 0);
    }

    @Override
    public void setUseButtonEnabled(boolean enabled) {
        if (enabled) enableUseView(); else disableUseView();
    }

    @Override
    public void clearPopUps() {
        // Hides the sheet at once, as onDismissed does.
        getSlideUp2().hideImmediately();
    }
}
