package app.common.api;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

/**
 * A request to the loyalty API (see {@link BaseInteractor}).
 */
public abstract class ApiRequest<T> extends BaseInteractor<T> {

    public ApiRequest(CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
    }
}
