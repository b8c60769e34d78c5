/*
 * Lists the club's games and opens the chosen one. onCreate injects the dependencies, lets the
 * navigation delegate set the layout and the marked navigation item, looks up the list and message
 * views, then starts loadGames. loadGames picks the member or guest request from the session in
 * the WebConfig. showGames fills the list, or shows an error or empty message in the same text
 * view through showMessage. The subscription is held in a CompositeDisposable that onDestroy
 * disposes.
 */
package no.dravanor.loyaltyapp.components.web.game.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenronix.loyaltyapp.app.R;

import java.util.List;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.WebLayouts;
import no.dravanor.loyaltyapp.components.web.WebViewIds;
import no.dravanor.loyaltyapp.components.web.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.web.di.component.DaggerGameComponent;
import no.dravanor.loyaltyapp.components.web.di.module.ActivityHolder;
import no.dravanor.loyaltyapp.components.web.game.api.AuthToken;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;
import retrofit2.Response;

/**
 * The club's games to choose from: a member's list (with the token the game pages take) when a session
 * exists, else the games open to guests. Choosing one opens it in {@link GameActivity}.
 */
public final class GameChooseActivity extends AppCompatActivity {

    /**
     * These four fields are package-private, and GameChooseActivityMembersInjector assigns them in
     * onCreate.
     */
    NavigationDelegate navigationDelegate;
    GameRepository gameService;
    WebConfig config;
    AppSettings appSettings;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ListView gameList;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerGameComponent.builder()
                .activityHolder(new ActivityHolder(this))
                .coreComponent(ComponentProvider.INSTANCE.getComponent(getApplication()))
                .build()
                .injectChooseActivity(this);
        // The layout is set through the navigation delegate rather than setContentView, and the
        // findViewById calls below only work after it.
        navigationDelegate.setContentLayout(WebLayouts.gameChooseLayout);
        navigationDelegate.setNavigationId(WebViewIds.navigationId);
        gameList = findViewById(WebViewIds.gameList);
        emptyView = findViewById(WebViewIds.gameEmpty);
        loadGames();
    }

    private void loadGames() {
        SessionController sessionProvider = config.getSessionProvider();
        // The member path needs both a session provider and a current session. A WebConfig built
        // with a null session provider always fetches the guest list.
        boolean member = sessionProvider != null && sessionProvider.getSession() != null;
        Observable<Response<AuthToken>> games = member ? gameService.fetchAuthorizedGames() : gameService.fetchUnauthorizedGames();
        // Any stream error shows the generic game error in the message view and sets no list
        // adapter.
        disposables.add(games.subscribe(this::showGames, error -> showMessage(getString(R.string.web_game_error))));
    }

    private void showGames(Response<AuthToken> response) {
        AuthToken answer = response.body();
        // A non-2xx answer and an empty body both end in the error message, before any adapter is
        // set.
        if (!response.isSuccessful() || answer == null) {
            showMessage(getString(R.string.web_game_error));
            return;
        }
        List<AuthToken.Game> games = answer.getGames();
        // ArrayAdapter shows each game through its toString, which returns the game's name.
        gameList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, games));
        // The listener keeps this list and this answer. A click passes the chosen game's url and
        // the answer's token, which is null for a guest, to GameActivity.
        gameList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(GameActivity.createIntent(this, games.get(position).getUrl(), answer.getToken())));
        if (games.isEmpty()) {
            showMessage(getString(R.string.web_game_none));
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showMessage(String message) {
        emptyView.setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return appSettings.onCreateOptionsMenu(menu, getMenuInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings menu gets the first chance at an item, then the navigation delegate, then
        // the default handling.
        return appSettings.onOptionsItemSelected(item, this)
                || navigationDelegate.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending game request from calling showGames on
        // a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }
}
