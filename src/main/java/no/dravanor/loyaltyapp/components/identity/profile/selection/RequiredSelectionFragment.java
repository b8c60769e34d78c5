/*
 * Hosts a selection list that can refuse an empty submission and offers a skip path when the
 * choice is optional. newInstance stores the entries, the current selection, a name and a required
 * flag in the arguments, and onCreateView reads the flag to hide or show the skip button.
 * initLayout pulls a ProfileComponent from the hosting activity and injects the resolvers;
 * createPresenter then reads that same component, so it relies on initLayout having run first.
 * Results come back through showEmpty, showWelcomeToast and showError, and both the saved path and
 * the skip path cast the activity to ForcedProfileUpdateView.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.ErrorMessageResolver;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.SelectionFragment;

public class RequiredSelectionFragment extends SelectionFragment implements ValuePicker<List<SelectionEntry>> {

    /**
     * Package-private so a members injector such as RequiredSelectionFragmentInjector can assign
     * it; null until injection has run.
     */
    ErrorMessageResolver errorMapper;
    Delegate labelResolver;

    /**
     * Cached so repeated initLayout calls reuse the first component taken from the activity.
     */
    private ProfileComponent component;

    private TextView skipButton;

    /**
     * Starts false and is replaced from the arguments only in onCreateView, so submitSelection
     * before view creation treats the choice as optional.
     */
    private boolean required = false;

    /**
     * Throws a NullPointerException if the fragment was built without arguments instead of through
     * newInstance.
     */
    private String getBundleName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    private String getTitle() {
        return labelResolver.resolve(getBundleName());
    }

    private void onSkipClicked(View view) {
        skip();
    }

    /**
     * The keys written here must match the ones read in getBundleName and onCreateView.
     */
    public static RequiredSelectionFragment newInstance(ArrayList<SelectionEntry> entries, ArrayList<SelectionEntry> selection, String name, boolean required) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", name);
        args.putParcelableArrayList("BUNDLE_ENTRIES", entries);
        args.putParcelableArrayList("BUNDLE_SELECTION", selection);
        args.putBoolean("BUNDLE_REQUIRED", required);
        RequiredSelectionFragment fragment = new RequiredSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void showRequiredError() {
        String message = getString(StringIds.selection_required);
        ToastUtils.showToastText(getActivity(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Stores the selection first, then hands control to the activity, which must implement
     * ForcedProfileUpdateView or the cast throws ClassCastException.
     */
    @Override
    public void showEmpty() {
        saveSelection();
        ((ForcedProfileUpdateView) getActivity()).showSaveError();
    }

    /**
     * The message is formatted with the resolved title of this field, so labelResolver must
     * already be injected.
     */
    @Override
    public void showWelcomeToast() {
        String message = getString(StringIds.required_selection_rejected, getTitle());
        ToastUtils.showToastText(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    protected void initLayout() {
        if (component == null) {
            component = (ProfileComponent) ((Provider) getActivity()).get();
        }
        component.injectProfileFragment(this);
    }

    /**
     * A null name skips submission silently. With required true and 0 checked items, only the
     * toast appears; with required false, an empty list is submitted.
     */
    @Override
    protected void submitSelection() {
        if (name != null) {
            if (required && adapter.getCheckedItems().size() <= 0) {
                showRequiredError();
            } else {
                ((RegistrationPresenter) getPresenter()).submit(name, adapter.getCheckedItems());
            }
        }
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
     * Also reached from the skip button; it does not submit anything before handing control to the
     * activity.
     */
    public void skip() {
        ((ForcedProfileUpdateView) getActivity()).showLoadError();
    }

    @Override
    public void setValueListener(ValueListener<List<SelectionEntry>> valueListener) {
        this.listener = valueListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_required_selection, container, false);
        required = getArguments().getBoolean("BUNDLE_REQUIRED");

        skipButton = (TextView) view.findViewById(ViewIds.skip_button);
        // The listener is set on every view creation, so a recreated view gets a fresh one.
        skipButton.setOnClickListener((v) -> onSkipClicked(v));
        if (required) {
            skipButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
