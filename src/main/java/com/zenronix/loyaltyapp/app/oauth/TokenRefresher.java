package com.zenronix.loyaltyapp.app.oauth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
 */
public final class TokenRefresher implements CallbackHost {
    private final RefreshTokenApi api;
    private final IdentityManager identityManager;
    private final UserAgentHeader userAgentHeader;
    private final String clientAuthorization;

    public TokenRefresher(RefreshTokenApi api, IdentityManager identityManager, UserAgentHeader userAgentHeader,
                          String clientAuthorization) {
        this.api = api;
        this.identityManager = identityManager;
        this.userAgentHeader = userAgentHeader;
        this.clientAuthorization = clientAuthorization;
    }

    @Override
    public void setCallback(final CallbackHost.Callback2 listener) {
        String refreshToken = identityManager.getRefreshToken();
        if (refreshToken == null) {
            listener.tokenExpired();
            return;
        }
        api.refreshToken(userAgentHeader.getValue(), clientAuthorization, new RefreshTokenBodyRRO(refreshToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onResponse(response, listener), listener::error);
    }

    private void onResponse(Response<AuthenticationRRO> response, CallbackHost.Callback2 listener) {
        AuthenticationRRO tokens = response.body();
        if (response.isSuccessful() && tokens != null) {
            // setAddress stores the access and refresh tokens (AuthPreferences.saveTokens)
            identityManager.setAddress(tokens.accessToken, tokens.refreshToken);
            listener.success();
        } else if (response.code() >= 400 && response.code() < 500) {
            listener.tokenExpired();
        } else {
            listener.error(new HttpException(response));
        }
    }
}
