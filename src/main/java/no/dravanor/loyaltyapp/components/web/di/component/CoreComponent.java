/*
 * Declares the objects a core graph exposes to other graphs: context, token provider, web config,
 * game repository and settings. The game component reads three of them through it.
 */
package no.dravanor.loyaltyapp.components.web.di.component;

import android.content.Context;

import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;

public interface CoreComponent {
    Context getContext();

    AccessTokenProvider getAuthenticator();

    WebConfig getConfig();

    GameRepository getGameService();

    AppSettings getSessionStore();
}
