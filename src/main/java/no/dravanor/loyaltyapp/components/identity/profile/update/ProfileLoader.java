/*
 * Combines the member request and the member schema request into a single LoadedResponses value.
 * Only the member request uses the session access token.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView.LoadedResponses;

public class ProfileLoader extends BaseRequest<LoadedResponses> implements ProfileLoaderContract {

    private IdentityManager session;
    private IdentityService api;

    public ProfileLoader(IdentityManager session, IdentityService api) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.session = session;
        this.api = api;
    }

    @Override
    protected rx.Observable<LoadedResponses> createSource() {
        // zip emits once both sources have emitted and fails if either fails. The lambda receives
        // the user first, while the constructor takes the schema first. Status codes are not
        // checked here.
        return rx.Observable.zip(api.getMember(session.getAccessToken()), api.getSchemaMember(),
                (user, memberSchema) -> new LoadedResponses(memberSchema, user));
    }
}
