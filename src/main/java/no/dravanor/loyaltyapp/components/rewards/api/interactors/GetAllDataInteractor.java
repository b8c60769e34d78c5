/*
 * Loads the rewards screen's data by firing several RewardsApiManager requests together and
 * merging them into one response, which is delivered on the Android main thread. getAllData with
 * includeStatus true zips five requests (paged status, info, rewards, purchased rewards,
 * achievements summary) into an AllDataResponse. With false it hands off to
 * getAllDataAfterBalancedChanged, which zips the four requests without status into an
 * AllDataAfterBalanceChangedResponse. Both send errors to handleError, which maps HTTP status
 * codes to callback methods. For codes 460 and 470 it hands a Callback2 to the shared CallbackHost
 * and reissues the load once that host reports success.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import retrofit2.HttpException;

public final class GetAllDataInteractor {
    /**
     * Holds no state; it only exposes the two constants below through getters. The null argument
     * selects the public constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * A response with this status goes to memberNotInRewardsProgram instead of the generic failure
     * path.
     */
    private static final int HTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM = 480;
    /**
     * Page size sent with every status request; for example, page 2 becomes getStatus(2, 10).
     */
    private static final int PAGE_SIZE = 10;

    private final RewardsApiManager apiManager;
    /**
     * Shared host for the refresh flow; onMemberNotAuthorized hands it a new Callback2 on each 460
     * or 470 error.
     */
    private final CallbackHost refreshTokenDelegate;

    public GetAllDataInteractor(RewardsApiManager apiManager, CallbackHost refreshTokenDelegate) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
        this.refreshTokenDelegate = refreshTokenDelegate;
    }

    /**
     * Checks run in order: 480 first, then 460 or 470, and everything else goes to onFailure,
     * including throwables that are not HttpException. The page is kept only so that a retry can
     * request the same page again.
     */
    private void handleError(int page, Throwable e, GetAllDataCallback callback) {
        if (e instanceof HttpException && ((HttpException) e).code() == HTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM) {
            callback.memberNotInRewardsProgram();
        } else {
            if (e instanceof HttpException && (((HttpException) e).code() == 460 || ((HttpException) e).code() == 470)) {
                onMemberNotAuthorized(page, callback);
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * The caller's callback is not called right away; it waits for the host's answer. On success
     * the same page is reloaded with includeStatus true, so even a load that started without
     * status returns through onSuccess(AllDataResponse) on retry.
     */
    private void onMemberNotAuthorized(int page, GetAllDataCallback callback) {
        refreshTokenDelegate.setCallback(new CallbackHost.Callback2() {
            @Override
            public void tokenExpired() {
                callback.onTokenExpired();
            }

            @Override
            public void success() {
                getAllData(page, true, callback);
            }

            @Override
            public void error(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                callback.onFailure();
            }
        });
    }

    /**
     * Example: getAllData(1, true, cb) issues getStatus(1, 10) plus the four other requests. With
     * includeStatus false, no request is made here and the call is passed on unchanged.
     */
    public void getAllData(int page, boolean includeStatus, GetAllDataCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        if (includeStatus) {
            // Single.zip emits only when all five requests succeed, and the first error ends the
            // merge and goes to handleError, so one failing endpoint fails the whole load.
            // subscribeOn runs the requests on the io scheduler, and observeOn moves both
            // callbacks to the main thread.
            Single
                    .zip(apiManager.getStatus(page, PAGE_SIZE),
                            apiManager.getInfo(),
                            apiManager.getRewards(),
                            apiManager.getPurchasedRewards(),
                            apiManager.getAchievementsSummary(),
                            (status, info, rewards, purchasedRewards, achievements) -> {
                                // Every part must be non-null before the combined response is
                                // built.
                                Intrinsics.checkNotNullParameter(status, "status");
                                Intrinsics.checkNotNullParameter(info, "info");
                                Intrinsics.checkNotNullParameter(rewards, "rewards");
                                Intrinsics.checkNotNullParameter(purchasedRewards, "purchasedRewards");
                                Intrinsics.checkNotNullParameter(achievements, "achievements");

                                return new AllDataResponse(status, info, rewards, purchasedRewards, achievements);
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            Intrinsics.checkNotNullExpressionValue(success, "success");
                            callback.onSuccess(success);
                        },
                            error -> {
                                Intrinsics.checkNotNullParameter(GetAllDataInteractor.this, "this$0");
                                Intrinsics.checkNotNullParameter(callback, "$callback");
                                Intrinsics.checkNotNullExpressionValue(error, "error");
                                // Passes the original page on so that a retry after refresh
                                // reloads that page.
                                handleError(page, error, callback);
                            });
        } else {
            getAllDataAfterBalancedChanged(page, callback);
        }
    }

    /**
     * Same pipeline without the paged status request. The page is used only if handleError
     * triggers a retry, and that retry calls getAllData with status included.
     */
    public void getAllDataAfterBalancedChanged(int page, GetAllDataCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        Single
                .zip(apiManager.getInfo(),
                   apiManager.getRewards(),
                   apiManager.getPurchasedRewards(),
                   apiManager.getAchievementsSummary(),
                    (info, rewards, purchasedRewards, achievements) -> {
                        Intrinsics.checkNotNullParameter(info, "info");
                        Intrinsics.checkNotNullParameter(rewards, "rewards");
                        Intrinsics.checkNotNullParameter(purchasedRewards, "purchasedRewards");
                        Intrinsics.checkNotNullParameter(achievements, "achievements");

                        return new AllDataAfterBalanceChangedResponse(info, rewards, purchasedRewards, achievements);
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            Intrinsics.checkNotNullExpressionValue(success, "success");
                            callback.onSuccess(success);
                        },
                        error -> {
                            Intrinsics.checkNotNullParameter(GetAllDataInteractor.this, "this$0");
                            Intrinsics.checkNotNullParameter(callback, "$callback");
                            Intrinsics.checkNotNullExpressionValue(error, "error");
                            handleError(page, error, callback);
                        });

    }

    /**
     * Static accessors for the private constants, reachable as GetAllDataInteractor.Companion.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Public constructor used by the static field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getHTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM() {
            return HTTP_STATUS_MEMBER_NOT_IN_REWARDS_PROGRAM;
        }

        public final int getPAGE_SIZE() {
            return PAGE_SIZE;
        }
    }
}
