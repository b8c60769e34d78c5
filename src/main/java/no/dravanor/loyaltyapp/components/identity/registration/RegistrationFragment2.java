/*
 * Android fragment for one registration selection step. newInstance packs a name and two entry
 * lists into the fragment arguments. initLayout takes a RegistrationComponent from the host
 * activity and injects errorMapper and nameFormatter, and createPresenter gets its presenter from
 * that same component. The view callbacks answer with toasts or a back press, and the keyboard is
 * hidden on resume.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import app.ui.util.ErrorMessageResolver;
import app.ui.util.KeyboardUtils;
import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public class RegistrationFragment2 extends SelectionFragment {
    /**
     * Package-private so RegistrationFragmentMembersInjector2 can assign it; showError reads it to
     * turn a throwable into toast text.
     */
    ErrorMessageResolver errorMapper;

    /**
     * Fetched lazily from the host activity in initLayout and reused afterwards; createPresenter
     * dereferences it, so initLayout must have run before a presenter is created.
     */
    private RegistrationComponent component;

    Delegate nameFormatter;

    private String getBundleName() {
        return getArguments().getString("BUNDLE_NAME");
    }

    /**
     * Passes the name stored by newInstance through the injected nameFormatter; the welcome toast
     * uses the result.
     */
    private String getFormattedName() {
        return nameFormatter.resolve(getBundleName());
    }

    /**
     * Only BUNDLE_NAME is read back in this class; both lists go into the arguments as parcelable
     * array lists, so SelectionEntry values travel through the Bundle.
     */
    public static RegistrationFragment2 newInstance(ArrayList<SelectionEntry> selectableValues, ArrayList<SelectionEntry> oldValues, String name) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_NAME", name);
        args.putParcelableArrayList("BUNDLE_ENTRIES", selectableValues);
        args.putParcelableArrayList("BUNDLE_SELECTION", oldValues);
        RegistrationFragment2 fragment = new RegistrationFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showEmpty() {
        // The empty case is handed to the activity's back handling, which leaves this step.
        getActivity().onBackPressed();
    }

    @Override
    public void showWelcomeToast() {
        ToastUtils.showToastText(getActivity(), getString(StringIds.pickerNameMessage, getFormattedName()), Toast.LENGTH_SHORT);
    }

    @Override
    protected void initLayout() {
        if (component == null) {
            // Throws ClassCastException unless the host activity implements ComponentProvider and
            // its get() returns a RegistrationComponent.
            component = (RegistrationComponent) ((ComponentProvider) getActivity()).get();
        }
        component.injectRegistrationStep(this);
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return component.getRegistrationRepository();
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.showToastText(getActivity(), errorMapper.describeError(throwable), Toast.LENGTH_SHORT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast only checks that the host activity implements RegistrationListener2, and
            // the result is not kept. A failing cast is printed and rethrown as a
            // RuntimeException, so attaching to any other activity fails.
            RegistrationListener2 listener = (RegistrationListener2) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
            throw new RuntimeException("Activity " + activity + " does not implement " +
                    "RegistrationView");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception here, such as one from a detached fragment whose activity is null, is
            // swallowed so it does not escape onResume.
            KeyboardUtils.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
        } catch (Exception ignored) {}
    }
}
