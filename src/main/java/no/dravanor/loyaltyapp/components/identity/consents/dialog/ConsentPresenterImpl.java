/*
 * Turns a submitted consent value into a one-field profile update and reports the result to the
 * attached ConsentView. submit shows loading, then routes email_marketing to an email check and
 * sms_marketing to a non-blank check. A value that passes is kept in pendingUpdate and sent
 * through updateInteractor with this object as callback. On success the value is saved through
 * IdentityManager and the view is told; every error callback shows the view's error, and view is
 * null after detach, so each callback checks it.
 */
package no.dravanor.loyaltyapp.components.identity.consents.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

public final class ConsentPresenterImpl implements ConsentPresenter, ProfileUpdateView.UpdateCallback {

    @Nullable private ConsentView view;
    /**
     * Key and value of the update in flight; saveChanges consumes it and clears it on success.
     */
    @Nullable
    private Pair<String, String> pendingUpdate;

    private final EmailValidator emailValidator;
    private final ProfileUpdateView updateInteractor;
    private final IdentityManager authenticator;

    public ConsentPresenterImpl(@NonNull EmailValidator emailValidator,
                                @NonNull ProfileUpdateView updateProfilePropertyPartiallyInteractor,
                                @NonNull IdentityManager authenticator) {
        this.emailValidator = emailValidator;
        this.updateInteractor = updateProfilePropertyPartiallyInteractor;
        this.authenticator = authenticator;
    }

    @Override
    public void attach(@NonNull ConsentView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    // region updates

    private void updateEmail(@NonNull final String email) {
        if (emailValidator.isValid(email)) {
            pendingUpdate = TuplesKt.to("email", email);
            if (pendingUpdate != null) {
                // Sends a mutable one-entry map such as {"email": value}, with this presenter as
                // the callback for its outcome.
                updateInteractor.updateProfile(new HashMap<>(MapsKt.mapOf(pendingUpdate)), this);
            }
        } else {
            if (view != null) {
                view.showError();
            }
        }
    }

    private void updateMsisdn(@NonNull final String msisdn) {
        // Whitespace-only input counts as blank, so "   " goes straight to the error without any
        // request.
        if (!StringsKt.isBlank(msisdn)) {
            pendingUpdate = TuplesKt.to("msisdn", msisdn);
            if (pendingUpdate != null) {
                updateInteractor.updateProfile(new HashMap<>(MapsKt.mapOf(pendingUpdate)), this);
            }
        } else {
            if (view != null) {
                view.showError();
            }
        }
    }

    @Override
    public void submit(@NonNull String consent, @NonNull String value) {
        // Loading is shown before any check, so a rejected value moves from loading straight to
        // the error callback.
        if (view != null) {
            view.showLoading();
        }

        if ("email_marketing".equals(consent)) {
            updateEmail(value);
        } else if ("sms_marketing".equals(consent)) {
            updateMsisdn(value);
        }
    }

    @Override
    public void success() {
        // Saves locally before notifying the view, whose onSuccess dismisses the dialog.
        saveChanges();
        if (view != null) {
            view.onSuccess();
        }
    }

    @Override
    public void onValidationErrors(@NonNull Set<ValidationError> errors) {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onInvalid() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void tokenExpired() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    private void saveChanges() {
        // Chooses the local setter by key; pendingUpdate is cleared even when it was null or held
        // another key.
        if (pendingUpdate != null) {
            String key = pendingUpdate.getFirst();
            if ("email".equals(key)) {
                authenticator.saveEmail(pendingUpdate.getSecond());
            } else if ("msisdn".equals(key)) {
                authenticator.saveMobileNumber(pendingUpdate.getSecond());
            }
        }
        pendingUpdate = null;
    }

    // endregion
}
