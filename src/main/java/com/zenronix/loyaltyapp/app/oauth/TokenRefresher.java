package com.zenronix.loyaltyapp.app.oauth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The refresh-token delegate every component calls when the API answers 460 (access token expired): asks the token
 * endpoint for a new pair with the stored refresh token, stores it and reports success (the caller retries);
 * a refused refresh token (4xx) or no session ends the session (tokenExpired: the caller logs out); anything else is an error.
 * Requests that meet 460 while a refresh is under way wait for it and go on with its pair, rather than spending the
 * refresh token it has already spent.
 */
public final class TokenRefresher implements CallbackHost {
    private final RefreshTokenApi api;
    private final IdentityManager identityManager;
    private final UserAgentHeader userAgentHeader;
    private final String clientAuthorization;
    /** The requests waiting for the refresh under way (the server takes a refresh token once: one refresh serves all). */
    private final List<CallbackHost.Callback2> waiting = new ArrayList<>();

    public TokenRefresher(RefreshTokenApi api, IdentityManager identityManager, UserAgentHeader userAgentHeader,
                          String clientAuthorization) {
        this.api = api;
        this.identityManager = identityManager;
        this.userAgentHeader = userAgentHeader;
        this.clientAuthorization = clientAuthorization;
    }

    @Override
    public void setCallback(final CallbackHost.Callback2 listener) {
        String refreshToken;
        synchronized (waiting) {
            waiting.add(listener);
            if (waiting.size() > 1) return; // a refresh is under way: this request goes on with the pair it brings
            refreshToken = identityManager.getRefreshToken();
        }
        if (refreshToken == null) {
            done().forEach(CallbackHost.Callback2::tokenExpired);
            return;
        }
        api.refreshToken(userAgentHeader.getValue(), clientAuthorization, new RefreshTokenBodyRRO(refreshToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponse, error -> done().forEach(each -> each.error(error)));
    }

    private void onResponse(Response<AuthenticationRRO> response) {
        AuthenticationRRO tokens = response.body();
        if (response.isSuccessful() && tokens != null) {
            // setAddress stores the access and refresh tokens (AuthPreferences.saveTokens)
            identityManager.setAddress(tokens.accessToken, tokens.refreshToken);
            done().forEach(CallbackHost.Callback2::success);
        } else if (response.code() >= 400 && response.code() < 500) {
            done().forEach(CallbackHost.Callback2::tokenExpired);
        } else {
            HttpException error = new HttpException(response);
            done().forEach(each -> each.error(error));
        }
    }

    /** The requests the refresh was for, off the list: a 460 met after this starts a refresh with the stored token. */
    private List<CallbackHost.Callback2> done() {
        synchronized (waiting) {
            List<CallbackHost.Callback2> done = new ArrayList<>(waiting);
            waiting.clear();
            return done;
        }
    }
}
