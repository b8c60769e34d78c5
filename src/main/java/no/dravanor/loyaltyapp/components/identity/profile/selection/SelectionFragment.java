/*
 * Shows a selection list where an empty choice is allowed and reports saved or rejected results
 * with toasts. The class extends the registration SelectionFragment of the same simple name, hence
 * the fully qualified superclass. initLayout takes a ProfileComponent from the activity and
 * injects the resolvers and a Config, and createPresenter then reads that component, so initLayout
 * must run first. newInstance stores entries, selection and name in the arguments.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.ErrorMessageResolver;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;

public class SelectionFragment extends no.dravanor.loyaltyapp.components.identity.registration.SelectionFragment implements ValuePicker<List<SelectionEntry>> {

    ErrorMessageResolver errorMapper;
    Delegate labelResolver;
    /**
     * Only its getShowBigSuccessTick flag is read here, to pick the style of the saved toast.
     */
    Config networkStatus;

    private ProfileComponent component;

    private String getBundleName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    private String getTitle() {
        return labelResolver.resolve(getBundleName());
    }

    public static SelectionFragment newInstance(ArrayList<SelectionEntry> entries, ArrayList<SelectionEntry> selection, String name) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", name);
        args.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        args.putParcelableArrayList("BUNDLE_SELECTION", selection);
        SelectionFragment fragment = new SelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shows either the custom toast or the plain saved text depending on the Config flag, then
     * stores the selection in both cases.
     */
    @Override
    public void showEmpty() {
        if (networkStatus.getShowBigSuccessTick()) {
            ToastHelper.showCustomToast(getActivity());
        } else {
            ToastUtils.showToastText(getActivity(), getString(StringIds.selection_saved), Toast.LENGTH_SHORT);
        }
        saveSelection();
    }

    /**
     * Formats selection_rejected with the resolved title; labelResolver must already be injected.
     */
    @Override
    public void showWelcomeToast() {
        String message = getString(StringIds.selection_rejected, getTitle());
        ToastUtils.showToastText(getActivity(), message, Toast.LENGTH_SHORT);
    }


    /**
     * Uses injectProfileDialog, which differs from the injectProfileFragment call in
     * RequiredSelectionFragment.
     */
    @Override
    protected void initLayout() {
        if (component == null) {
            component = (ProfileComponent) ((Provider) getActivity()).get();
        }
        component.injectProfileDialog(this);
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return component.getRegistrationModel();
    }

    @Override
    public void showError(Throwable error) {
        ToastUtils.showToastText(getActivity(), errorMapper.describeError(error), Toast.LENGTH_SHORT);
    }

    /**
     * Stores the listener in the inherited field.
     */
    @Override
    public void setValueListener(ValueListener<List<SelectionEntry>> valueListener) {
        this.listener = valueListener;
    }
}
