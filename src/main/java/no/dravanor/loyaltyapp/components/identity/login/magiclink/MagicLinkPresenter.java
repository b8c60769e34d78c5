/*
 * Sends either a magic-link or a password-reset request for an email to the identity service, and
 * reports the outcome on the EventBus as Sent, NotFound or Failure. submitEmail picks the request
 * from the config. The magic-link path goes through BaseRequest, with createSource supplying the
 * call. The reset path builds its own chain from the io scheduler to the main thread. Both paths
 * share handleResponse and postError, so a subscriber cannot tell which request produced an event.
 */
package no.dravanor.loyaltyapp.components.identity.login.magiclink;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.MagicLinkAction;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class MagicLinkPresenter extends BaseRequest<Response<ResponseBody>> implements MagicLinkContract {

    /**
     * Email of the latest request: set by both send methods before the call starts, read by
     * createSource and copied into the Sent event.
     */
    private String email;
    private final IdentityService identityService;
    private final EventBus eventBus;
    private final Config config;

    public MagicLinkPresenter(IdentityService identityManager,
                              EventBus eventBus,
                              Config config) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.identityService = identityManager;
        this.eventBus = eventBus;
        this.config = config;
    }

    private final void subscribeResult(
            Observable<Response<ResponseBody>> result) {

        result.subscribe(response -> onSuccess(this, response),
                error -> onError(this, error));
    }

    private static final void onSuccess(MagicLinkPresenter presenter,
                                        Response<ResponseBody> success) {
        presenter.handleResponse(success);
    }

    private static final void onError(MagicLinkPresenter presenter,
                                      Throwable error) {
        presenter.postError(error);
    }

    private final void postError(Throwable error) {
        eventBus.post(new MagicLinkContract.Failure(error));
    }

    /**
     * A 2xx reply posts Sent with the stored email and 404 posts NotFound. Any other status, e.g.
     * 500, is wrapped in an HttpException and posted as Failure. Transport errors skip this method
     * and reach postError directly.
     */
    private final void handleResponse(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            eventBus.post(new MagicLinkContract.Sent(email));
        } else if (response.code() == 404) {
            eventBus.post(new MagicLinkContract.NotFound());
        } else {
            postError(new HttpException(response));
        }
    }

    @Override
    public void submitEmail(String email) {
        // Any action other than these two falls to default, so nothing is sent and no event is
        // posted.
        MagicLinkAction action = config.getImportedMemberLoginBehaviour();

        switch (action) {
            case SendMagicLink:
                this.sendMagicLink(email);
                break;
            case SendPasswordReset:
                this.sendPasswordReset(email);
                break;
            default:
                break;
        }
    }

    @Override
    protected Observable<Response<ResponseBody>> createSource() {
        Observable<Response<ResponseBody>> source = this.identityService.sendMagicLink(this.email);
        return source;
    }

    @Override
    public void sendMagicLink(String email) {
        // Assigned before observe() because createSource reads this field to build the request.
        this.email = email;
        Observable<Response<ResponseBody>> result = this.observe();
        this.subscribeResult(result);
    }

    public void sendPasswordReset(String email) {
        this.email = email;

        // Uses the same schedulers as the BaseRequest path and reuses its result handling, so a
        // successful reset also posts Sent.
        this.identityService.sendPasswordResetToken(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.handleResponse(response),
                        error -> this.postError(error));

    }

}
