/*
 * Buys a reward, then reloads the rewards data so that the shared RewardsState reflects the
 * purchase. purchaseReward calls the API off the main thread. On success it runs
 * GetAllDataInteractor for page 1 with status, stores the AllDataResponse and only then reports
 * onSuccess. On a 460 error it hands a Callback2 to the CallbackHost and repeats the purchase once
 * that host reports success. On a 422 error it reads the error body and maps known phrases to the
 * specific refusal callbacks; any other error becomes onFailure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

public final class PurchaseRewardInteractor {
    private final RewardsApiManager apiManager;
    private final CallbackHost refreshTokenDelegate;
    private final GetAllDataInteractor getAllDataInteractor;
    /**
     * Receives the fresh AllDataResponse after a purchase, before the caller is told of success.
     */
    private final RewardsState rewardsRepository;

    public PurchaseRewardInteractor(RewardsApiManager apiManager,
                                    CallbackHost refreshTokenDelegate,
                                   GetAllDataInteractor getAllDataInteractor,
                                    RewardsState rewardsRepository) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");
        Intrinsics.checkNotNullParameter(getAllDataInteractor, "getAllDataInteractor");
        Intrinsics.checkNotNullParameter(rewardsRepository, "rewardsRepository");

        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.getAllDataInteractor = getAllDataInteractor;
        this.rewardsRepository = rewardsRepository;
    }

    /**
     * Decides which callback a failed purchase reaches. The rewardId is kept so that a retry after
     * refresh buys the same reward.
     */
    private void handleError(int rewardId, Throwable e, PurchaseRewardCallback callback) {
        try {
            if (e instanceof HttpException && ((HttpException) e).code() == 460) {
                onMemberNotAuthorized(rewardId, callback);
            } else {
                // For 422 the body text picks the callback. If the body is missing or matches no
                // phrase, control falls through to onFailure below.
                if (e instanceof HttpException && ((HttpException) e).code() == 422) {
                    String errorBody;
                    ResponseBody body;
                    String lowerCase = null;
                    Response<?> response = ((HttpException) e).response();
                    // Any null along this chain leaves lowerCase null. string() reads the body and
                    // can throw an IOException, which the surrounding try passes on through
                    // sneakyThrow.
                    if (response != null && (body = response.errorBody()) != null && (errorBody = body.string()) != null) {
                        lowerCase = errorBody.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                    }

                    // Lowercasing first lets these case-sensitive searches match any casing, and
                    // the first matching phrase wins in the order shown. Example: a body
                    // containing "Not Enough Points" becomes "not enough points" and triggers
                    // onNotEnoughPoints, even if it also mentions a global limit.
                    if (lowerCase != null) {
                        if (StringsKt.contains(lowerCase, "not enough points", false)) {
                            callback.onNotEnoughPoints();
                            return;
                        }
                        if (StringsKt.contains(lowerCase, "global limit exceeded", false)) {
                            callback.onLimitExceeded();
                            return;
                        }
                        if (StringsKt.contains(lowerCase, "level is not high enough", false)) {
                            callback.onMemberLevelNotHighEnough();
                            return;
                        }
                    }
                }
                callback.onFailure();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only marks that the path ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reloads page 1 with status included so that the repository reflects the purchase. The update
     * runs before callback.onSuccess, so the caller sees the new state when notified.
     */
    private void getAllData(PurchaseRewardCallback callback) {
        getAllDataInteractor.getAllData(1, true, new GetAllDataCallback(){

            @Override
            public void onSuccess(AllDataResponse data) {
                Intrinsics.checkNotNullParameter(data, "allData");
                rewardsRepository.updateAllData(data);
                callback.onSuccess();
            }

            // getAllData with includeStatus true reports success only through the AllDataResponse
            // overload, so this overload has nothing to do here.
            @Override public void onSuccess(AllDataAfterBalanceChangedResponse data) {
                Intrinsics.checkNotNullParameter(data, "allData");
            }

            @Override
            public void memberNotInRewardsProgram() {
                callback.onFailure();
            }

            @Override
            public void onTokenExpired() {
                callback.onTokenExpired();
            }

            @Override
            public void onFailure() {
                callback.onSuccess();
            }
        });
    }

    /**
     * When the host reports success, the purchase is repeated with the same rewardId, and the data
     * reload then follows as usual.
     */
    private void onMemberNotAuthorized(int rewardId, PurchaseRewardCallback callback) {
        refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                purchaseReward(rewardId, callback);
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
     * The emitted value x is ignored; a successful purchase only triggers the data reload, and the
     * caller's onSuccess comes after it.
     */
    public void purchaseReward(int rewardId, PurchaseRewardCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        apiManager
                .purchaseReward(rewardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                        Intrinsics.checkNotNullParameter(PurchaseRewardInteractor.this, "this$0");
                        Intrinsics.checkNotNullParameter(callback, "$callback");
                        getAllData(callback);
                    },
                        error -> {
                            Intrinsics.checkNotNullParameter(PurchaseRewardInteractor.this, "this$0");
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            Intrinsics.checkNotNullExpressionValue(error, "error");
                            handleError(rewardId, error, callback);
                        });
    }

    // Rethrows any throwable (such as the IOException from reading the error body) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
