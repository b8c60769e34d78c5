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
        Intrinsics.f(apiManager, "apiManager");
        Intrinsics.f(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    private void handleError(Throwable e, JoinProgramCallback callback) {
        if (e instanceof HttpException && ((HttpException) e).code() == 460) {
            onMemberNotAuthorized(callback);
        } else {
            callback.onFailure();
        }
    }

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
                Intrinsics.f(e, "e");
                callback.onFailure();
            }
        });
    }

    public void join(JoinProgramCallback callback) {
        Intrinsics.f(callback, "callback");

        apiManager
                .join()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .f(v -> {
                            Intrinsics.f(callback, "$callback");
                            callback.onSuccess();
                        },
                        error -> {
                            Intrinsics.f(JoinProgramInteractor.this, "this$0");
                            Intrinsics.f(callback, "$callback");
                            Intrinsics.e(error, "error");
                            handleError(error, callback);
                        });
    }
}
