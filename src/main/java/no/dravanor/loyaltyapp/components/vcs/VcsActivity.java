/*
 * Screen that shows a loading state while the presenter checks for a new app version, then either
 * an optional or a forced update panel filled from the server's version data. Button taps go to
 * the presenter, which tracks analytics and then tells the screen to open the download URL or to
 * finish. The outcome is reported through the activity result: RESULT_OK when the app may
 * continue, and RESULT_CANCELED only when a forced update is declined. Every resume starts a new
 * check, so returning from the opened URL checks again.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.mvp.base.BaseMvpActivity;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.vcs.api.rro.VersionDataRRO;
import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsActivityComponent;
import no.dravanor.loyaltyapp.components.vcs.di.component.VcsActivityComponentImpl;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsModule;

public class VcsActivity extends BaseMvpActivity<VcsView, VcsPresenter> implements VcsView {

    /**
     * Built once per activity instance and reused by initComponent; it supplies both the injected
     * members and the presenter.
     */
    private VcsActivityComponent screenComponent;

    RelativeLayout forcedUpdateLayout;
    RelativeLayout optionalUpdateLayout;
    RelativeLayout loadingLayout;

    Button optionalOkButton;
    TextView optionalCancelButton;
    Button forcedOkButton;
    TextView forcedCancelButton;

    TextView optionalTitle;
    TextView optionalContent;
    TextView forcedTitle;
    TextView forcedContent;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate: createPresenter dereferences screenComponent, which
        // would still be null if the base class asked for the presenter before it is built.
        initComponent();
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because findViewById finds nothing in a
        // window without content.
        setContentView(VcsLayout.layoutId);
        initViews();
    }

    @Override protected void attachBaseContext(Context newBaseContext) {
        // Wraps the base context with ViewPump so that view inflation in this screen passes
        // through its interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBaseContext));
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and the return from a browser opened by
        // openUrl.
        getPresenter().checkForUpdate();
    }

    @Override protected void onPause() {
        super.onPause();
        // Flushes queued analytics events as the screen leaves the foreground.
        getPresenter().onPause();
    }

    private void initViews() {
        forcedUpdateLayout = (RelativeLayout) findViewById(ViewIds.forcedUpdateLayout);
        optionalUpdateLayout = (RelativeLayout) findViewById(ViewIds.optionalUpdateLayout);
        loadingLayout = (RelativeLayout) findViewById(ViewIds.loadingLayout);
        optionalOkButton = (Button) findViewById(ViewIds.optionalOkButton);
        optionalCancelButton = (TextView) findViewById(ViewIds.optionalCancelButton);
        forcedOkButton = (Button) findViewById(ViewIds.forcedOkButton);
        forcedCancelButton = (TextView) findViewById(ViewIds.forcedCancelButton);
        optionalTitle = (TextView) findViewById(ViewIds.optionalTitle);
        optionalContent = (TextView) findViewById(ViewIds.optionalContent);
        forcedTitle = (TextView) findViewById(ViewIds.forcedTitle);
        forcedContent = (TextView) findViewById(ViewIds.forcedContent);
    }

    private void initComponent() {
        // The guard keeps a component already built for this instance; inject still runs on every
        // call.
        if (screenComponent == null) {
            VcsActivityComponentImpl.Builder builder = VcsActivityComponentImpl.builder();
            builder.setAppComponent(VcsComponentHolder.getComponent(getApplication()));
            builder.setModule(new VcsModule(this));
            screenComponent = builder.build();
        }
        screenComponent.inject(this);
    }

    @Override public VcsPresenter createPresenter() {
        return screenComponent.getPresenter();
    }

    @Override public void showLoading() {
        // Only one of the three panels is visible at a time, and each show method sets all three.
        loadingLayout.setVisibility(View.VISIBLE);
        forcedUpdateLayout.setVisibility(View.GONE);
        optionalUpdateLayout.setVisibility(View.GONE);
    }

    @Override public void showOptionalUpdate(VersionDataRRO versionData) {
        forcedUpdateLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        optionalUpdateLayout.setVisibility(View.VISIBLE);

        optionalTitle.setText(versionData.title);
        if (hasText(versionData.content)) {
            optionalContent.setText(versionData.content);
            optionalContent.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the content takes in the layout when the
            // text is null or empty.
            optionalContent.setVisibility(View.INVISIBLE);
        }
        optionalOkButton.setText(versionData.ok);
        optionalCancelButton.setText(versionData.cancel);
        // Listeners are replaced on each call and capture this versionData, so a tap uses the URL
        // from the most recently shown data.
        optionalOkButton.setOnClickListener((v) -> onOptionalOkClicked(versionData, v));
        optionalCancelButton.setOnClickListener((v) -> onOptionalCancelClicked(v));
    }

    private boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    @Override public void showForcedUpdate(VersionDataRRO versionData) {
        forcedUpdateLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        optionalUpdateLayout.setVisibility(View.GONE);

        forcedTitle.setText(versionData.title);
        if (hasText(versionData.content)) {
            forcedContent.setText(versionData.content);
            forcedContent.setVisibility(View.VISIBLE);
        } else {
            forcedContent.setVisibility(View.INVISIBLE);
        }
        forcedOkButton.setText(versionData.ok);
        forcedCancelButton.setText(versionData.cancel);
        forcedOkButton.setOnClickListener((v) -> onForcedOkClicked(versionData, v));
        forcedCancelButton.setOnClickListener((v) -> onForcedCancelClicked(v));
    }

    @Override public void openUrl(String url) {
        // Any failure, such as a parse error or no app able to handle ACTION_VIEW, shows an error
        // toast and leaves the screen open.
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(url));
            startActivity(viewIntent);
        } catch (Exception e) {
            ToastUtils.showToastRes(this, VcsStrings.errorMessageId, 0);
        }
    }

    @Override public void finishWithUpdate() {
        // RESULT_OK also covers errors, an up-to-date app and a declined optional update, because
        // the presenter routes all of those here.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override public void finishCancelled() {
        // Reached only from the forced panel's cancel button, through the presenter's onCancel.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onForcedOkClicked(VersionDataRRO versionData, View v) {
        // true marks the forced path, so the presenter tracks a forced acceptance.
        getPresenter().onOpenUrl(versionData.url, true);
    }

    private void onForcedCancelClicked(View v) {
        getPresenter().onCancel();
    }

    private void onOptionalOkClicked(VersionDataRRO versionData, View v) {
        getPresenter().onOpenUrl(versionData.url, false);
    }

    private void onOptionalCancelClicked(View v) {
        getPresenter().onOptionalCancel();
    }
}
