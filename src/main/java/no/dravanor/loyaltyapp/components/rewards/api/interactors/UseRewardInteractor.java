/*
 * Sends a use-reward request for one reward id and reports the result through a UseRewardCallback.
 * useReward runs the API call on the io scheduler and delivers results on the Android main thread.
 * On success it hands the response's usage to the callback, and on error it calls handleError. An
 * HTTP 460 error goes to onMemberNotAuthorized, which registers a listener on the shared
 * CallbackHost; when that host calls success(), useReward runs again with the same id and
 * callback, so the retry repeats each time the server answers 460. Any other error, or a refresh
 * error, ends in onFailure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

import rx.android.schedulers.AndroidSchedulers;

import retrofit2.HttpException;

public final class UseRewardInteractor {

    private final RewardsApiManager apiManager;

    private final CallbackHost refreshTokenDelegate;

    public UseRewardInteractor(RewardsApiManager apiManager, CallbackHost refreshTokenDelegate) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    private void handleError(int rewardId, Throwable e, UseRewardCallback callback) {
        // HTTP 460: the member is not authorized, refresh the token and retry
        if (e instanceof HttpException && ((HttpException) e).code() == 460) {
            onMemberNotAuthorized(rewardId, callback);
        } else {
            callback.onFailure();
        }
    }

    /**
     * Registers a listener on the CallbackHost and starts nothing itself, so the retry depends
     * entirely on that host later calling one of the three methods.
     */
    private void onMemberNotAuthorized(final int rewardId, final UseRewardCallback callback) {

        refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                useReward(rewardId, callback);
            }

            @Override
            public void error(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onFailure();

            }

            @Override
            public void tokenExpired() {
                callback.onTokenExpired();
            }

        });
    }

    /**
     * Returns at once; the result arrives later through the callback.
     */
    public final void useReward(final int rewardId, final UseRewardCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Because results are observed on the main thread, UseRewardCallback methods may touch
        // views directly.
        apiManager.userReward(rewardId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rro -> {

                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            callback.onSuccess(rro.getUsage());

                        },
                        e -> {
                            Intrinsics.checkNotNullParameter(UseRewardInteractor.this, "this$0");
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            Intrinsics.checkNotNullExpressionValue(e, "error");
                            handleError(rewardId, e, callback);
                        }

                );
    }
}
