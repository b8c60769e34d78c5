/*
 * Subclasses pass each request through commonTransformer: the work runs on the io scheduler and
 * the result arrives on the Android main thread. An HTTP 460 error makes the shared CallbackHost
 * refresh the token, after which the request is subscribed again. Any other error goes straight to
 * the subscriber.
 */
package app.common.api;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import retrofit2.HttpException;

/**
 * Base of the requests to the loyalty API: runs them off the main thread, and when the API asks
 * for a new session (HTTP 460) refreshes the token and sends the request again.
 */
public abstract class BaseInteractor<T> {

    /**
     * Not a standard HTTP status; the API uses it to ask for a session refresh.
     */
    private static final int SESSION_REFRESH_REQUIRED = 460;

    private final CallbackHost refreshTokenDelegate;

    public BaseInteractor(CallbackHost refreshTokenDelegate) {
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    protected final SingleTransformer<T, T> commonTransformer() {
        return upstream -> upstream
                .retryWhen(errors -> errors.flatMapSingle(error -> {
                    if (error instanceof HttpException
                            && ((HttpException) error).code() == SESSION_REFRESH_REQUIRED) {
                        return refreshToken();
                    }
                    return Single.error(error);
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<Boolean> refreshToken() {
        return Single.create(emitter -> refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                emitter.onSuccess(true);
            }

            @Override
            public void error(Throwable throwable) {
                // tryOnError drops the error if the subscriber has already disposed, instead of
                // handing it to RxJavaPlugins.
                emitter.tryOnError(throwable);
            }

            @Override
            public void tokenExpired() {
                // The subscriber sees Unauthorized rather than the 460 HttpException.
                emitter.tryOnError(new ApiException.Unauthorized());
            }
        }));
    }
}
