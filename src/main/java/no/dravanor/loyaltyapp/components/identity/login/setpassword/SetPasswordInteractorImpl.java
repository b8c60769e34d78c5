package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

public final class SetPasswordInteractorImpl implements SetPasswordInteractor {
    private final EventBus eventBus;
    private String email = null;
    private String password = null;
    private final IdentityService identityManager;
    private final LoginFlow loginInteractor;

    public SetPasswordInteractorImpl(IdentityService identityService, EventBus eventBus, LoginFlow loginInteractor) {
        Intrinsics.checkNotNullParameter(identityService, "identityManager");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(loginInteractor, "loginInteractor");
        this.identityManager = identityService;
        this.eventBus = eventBus;
        this.loginInteractor = loginInteractor;
    }

    private final void postFailure(Throwable th) {
        this.eventBus.post(new SetPasswordInteractor.FailureEvent(th));
    }

    private final void postResponse(Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            this.eventBus.post(new SetPasswordInteractor.FailureEvent(new HttpException(response)));
        } else {
            this.loginInteractor.startLogin(new LoginIdentifier(this.email, this.password), false);
        }
    }

    @Override
    public void changePassword(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "email");
        Intrinsics.checkNotNullParameter(str2, "password");
        Intrinsics.checkNotNullParameter(str3, "token");
        this.email = str;
        this.password = str2;
        this.identityManager.resetPassword(str, str2, str3).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> postResponse(response), throwable -> postFailure(throwable));
    }
}
