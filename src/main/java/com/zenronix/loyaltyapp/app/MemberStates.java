package com.zenronix.loyaltyapp.app;

import android.app.Application;
import android.content.Intent;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormFieldSource;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateActivity;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The member's states that identity has a screen for, checked after each log-in and start (App's post-authentication
 * operation) on the first main screen that opens then, so the state's screen opens over it: a phone number that is not
 * verified (Config's unverified-MSISDN state navigator, the verification screen), else a required profile field left
 * empty or the optional fields' update due (Config's forced profile update, ProfileUpdateActivity).
 */
public final class MemberStates {
    private final Application app;
    /**
     * Set by checkOnNextScreen, cleared before a check runs, so one log-in or start gives at most
     * one check however many main screens open.
     */
    private boolean due;

    MemberStates(Application app) {
        this.app = app;
    }

    /** After a log-in or start: the next main screen checks the member's states. */
    public void checkOnNextScreen() {
        due = true;
    }

    /** A main screen has opened (its navigation drawer resumed): a due check runs. */
    void onMainScreen(AppCompatActivity screen) {
        if (!due) {
            return;
        }
        // Cleared before the requests start, so a screen resuming while they run does not start a
        // second check.
        due = false;
        IdentityComponent identity = IdentityComponentHolder.getComponent(app);
        String accessToken = identity.identityManager().getAccessToken();
        // Without an access token nothing is loaded, and the flag stays cleared until
        // checkOnNextScreen is called again.
        if (accessToken == null) {
            return;
        }
        // Both the member and the schema are needed: zip emits once both have loaded and fails if
        // either fails.
        Observable.zip(identity.identityService().getMember(accessToken), identity.identityService().getSchemaMember(), Pair::create)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> onLoaded(screen, loaded.first, loaded.second),
                        error -> { }); // the states are checked again after the next log-in or start
    }

    private void onLoaded(AppCompatActivity screen, Response<UserRRO> member, Response<MemberSchemaRRO> schema) {
        Config config = ((FormFieldSource) app).getFieldError();
        // Only the member request carries the access token, so only its response is checked for
        // the session status.
        if (member.code() == 460) {
            // the access token has expired: refreshed, the check runs again
            config.getRefreshTokenDelegate().setCallback(new CallbackHost.Callback2() {
                @Override
                public void success() {
                    // Sets the flag again, or onMainScreen would return at once; the same screen
                    // is reused, and a finishing one is caught below.
                    checkOnNextScreen();
                    onMainScreen(screen);
                }

                @Override
                public void error(Throwable throwable) {
                }

                @Override
                public void tokenExpired() {
                }
            });
            return;
        }
        // Nothing opens over a finishing screen, and a failed response leaves the states unchecked
        // until the next log-in or start.
        if (screen.isFinishing() || !member.isSuccessful() || !schema.isSuccessful()) {
            return;
        }
        Map<String, Object> properties = member.body().getProfile().getProperties();
        // An unverified phone number is checked before the profile, so the profile update waits
        // for a later check.
        if (properties.get("msisdn") != null && !member.body().hasVerifiedMsisdn()) {
            // a state navigator opens its screen when the screen's own intent is refused, as the guest state's opens login
            config.getUnverifiedMsisdnStateNavigatorFactory().createPresenter(screen).cancel();
        } else if (config.getForcedProfileUpdate() && (lacksRequiredField(schema.body(), properties)
                || IdentityComponentHolder.getComponent(app).profileUpdateCheckScheduler().isUpdateDue())) {
            screen.startActivity(new Intent(screen, ProfileUpdateActivity.class));
        }
    }

    /** A required property without a value, as ForcedProfileUpdatePresenter finds them. */
    private static boolean lacksRequiredField(MemberSchemaRRO schema, Map<String, Object> properties) {
        // An empty schema list means no field is missing; a value whose text is empty counts as
        // missing, like null.
        for (String name : schema.getRequired()) {
            Object value = properties.get(name);
            if (value == null || value.toString().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
