package app.common.api;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

/**
 * A request to the loyalty API that needs the member's session (see {@link BaseInteractor}).
 */
public abstract class AuthorizedRequest<T> extends BaseInteractor<T> {

    public AuthorizedRequest(CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
    }
}
