/*
 * Calls RewardsApiManager.join off the main thread and reports the outcome to a
 * JoinProgramCallback on the main thread. A 460 response hands a Callback2 to the shared
 * CallbackHost. When that host reports success, join runs again with the same callback, while
 * tokenExpired ends in onTokenExpired and error ends in onFailure. Any other error goes straight
 * to onFailure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.HttpException;

public final class JoinProgramInteractor {
    private final RewardsApiManager apiManager;
    private final CallbackHost refreshTokenDelegate;

    public JoinProgramInteractor(RewardsApiManager apiManager, CallbackHost refreshTokenDelegate) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * Only status 460 leads to a retry here; 470 and every other code count as plain failure.
     */
    private void handleError(Throwable e, JoinProgramCallback callback) {
        if (e instanceof HttpException && ((HttpException) e).code() == 460) {
            onMemberNotAuthorized(callback);
        } else {
            callback.onFailure();
        }
    }

    /**
     * The caller hears nothing until the host answers. If the retried join also gets 460, another
     * Callback2 is handed over the same way.
     */
    private void onMemberNotAuthorized(JoinProgramCallback callback) {
        refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
            @Override
            public void tokenExpired() {
                callback.onTokenExpired();
            }

            @Override
            public void success() {
                join(callback);
            }

            @Override
            public void error(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onFailure();
            }
        });
    }

    public void join(JoinProgramCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        apiManager
                .join()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                            // The emitted value is ignored; success means only that the call
                            // completed.
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            callback.onSuccess();
                        },
                        error -> {
                            Intrinsics.checkNotNullParameter(JoinProgramInteractor.this, "this$0");
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            Intrinsics.checkNotNullExpressionValue(error, "error");
                            handleError(error, callback);
                        });
    }
}
