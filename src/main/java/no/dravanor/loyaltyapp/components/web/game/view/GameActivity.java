/*
 * Shows one game page in a WebViewFragment. A caller builds the start intent with createIntent.
 * onCreate injects the settings, inflates the layout, sets a link-handling client and loads the
 * page, adding a bearer Authorization header only when a token was passed. Back presses walk back
 * through the page's history before leaving the screen, and the options menu is handed to the
 * injected settings object.
 */
package no.dravanor.loyaltyapp.components.web.game.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.core.web.ExternalLinkWebViewClient;
import no.dravanor.loyaltyapp.components.core.web.WebViewFragment;
import no.dravanor.loyaltyapp.components.web.WebLayouts;
import no.dravanor.loyaltyapp.components.web.WebViewIds;
import no.dravanor.loyaltyapp.components.web.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.web.di.component.CoreComponent;
import no.dravanor.loyaltyapp.components.web.di.component.DaggerGameComponent;
import no.dravanor.loyaltyapp.components.web.di.module.ActivityHolder;

/** One game: its web page, loaded with the member's game token when there is one. */
public final class GameActivity extends AppCompatActivity {

    /**
     * createIntent writes these keys and onCreate reads them back, so both must use the same
     * constants.
     */
    private static final String EXTRA_URL = "no.dravanor.loyaltyapp.components.web.game.url";
    private static final String EXTRA_TOKEN = "no.dravanor.loyaltyapp.components.web.game.token";

    /**
     * This field is package-private so GameActivityMembersInjector can assign it. It is set in
     * onCreate, before the menu callbacks read it.
     */
    AppSettings appSettings;

    private WebViewFragment webViewFragment;

    public static Intent createIntent(Context context, String url, String token) {
        return new Intent(context, GameActivity.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_TOKEN, token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreComponent coreComponent = ComponentProvider.INSTANCE.getComponent(getApplication());
        DaggerGameComponent.builder()
                .activityHolder(new ActivityHolder(this))
                .coreComponent(coreComponent)
                .build()
                .injectGameActivity(this);
        setContentView(WebLayouts.gameLayout);
        // The fragment exists only after setContentView has inflated the layout, so this lookup
        // must come after that call.
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(WebViewIds.gameFragmentId);
        // the game's own pages stay here; links the app handles open their screens
        webViewFragment.setWebViewClient(new ExternalLinkWebViewClient(webViewFragment, this,
                coreComponent.getConfig().getLinkProcessor(), null, true));
        Map<String, String> headers = new HashMap<>();
        String token = getIntent().getStringExtra(EXTRA_TOKEN);
        // A null token, as a guest's game list gives, sends no Authorization header. A token abc
        // becomes the header value Bearer abc.
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        webViewFragment.showLoading();
        webViewFragment.loadUrl(Uri.parse(getIntent().getStringExtra(EXTRA_URL)), headers);
    }

    /**
     * While the WebView has history, back returns to the previous page inside the game. Back
     * closes the screen only from the first page.
     */
    @Override
    public void onBackPressed() {
        if (webViewFragment.canGoBack()) {
            webViewFragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return appSettings.onCreateOptionsMenu(menu, getMenuInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return appSettings.onOptionsItemSelected(item, this) || super.onOptionsItemSelected(item);
    }
}
