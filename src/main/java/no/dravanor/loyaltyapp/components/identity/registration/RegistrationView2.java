/*
 * Mosby MvpView contract for the registration screen. It covers messages, field errors, progress,
 * navigation to login, home or a titled screen, and showing and dismissing pickers.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface RegistrationView2 extends MvpView {
    void showMessage(String message);

    void showMessageRes(int resId);

    /**
     * Takes a string resource for the message, while showFieldErrorMessage takes only the field
     * key.
     */
    void showFieldError(final String key, int messageRes);

    void showError(Throwable throwable);

    void showTitle(String title);

    void showProgress();

    void hideProgress();

    void clearErrors();

    void clearState();

    void navigateToLogin();

    void showHome();

    void showFieldErrorMessage(String key);

    void openScreen(String title);

    void showPickerScreen(FormDefinition formDefinition);

    void dismissPicker();

    void showSelection(String title, List<SelectionEntry> selectableValues, List<SelectionEntry> oldValues);

    void showConfirmation();
}
