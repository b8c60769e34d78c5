/*
 * Interests step of registration, whose host activity must implement RegistrationListener2.
 * Navigating on tells that activity to finish registration. The presenter and injected fields come
 * from the activity's RegistrationComponent.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.app.Activity;
import android.widget.Toast;

import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener2;

public class RegistrationInterestsFragment extends BaseInterestsFragment {

	app.ui.util.ErrorMessageResolver errorMapper;
	Delegate configProvider;
	private RegistrationComponent component;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast only verifies the host type, so a wrong host fails at attach rather than at
			// navigateNext.
			RegistrationListener2 listener = (RegistrationListener2) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
			throw new RuntimeException(
					"Activity " + activity + " does not implement RegistrationView");
		}
	}

	/**
	 * Called when the presenter reports saved interests; it ends registration through the host
	 * activity.
	 */
	@Override
	public void navigateNext() {
		((RegistrationListener2) getActivity()).finishRegistration();
	}

	@Override
	public void showInterestsRequired() {
		ToastUtils.showToastText(getActivity(), getString(StringIds.fieldRequired, getInterestsLabel()), Toast.LENGTH_SHORT);
	}

	@Override
	protected void initInjection() {
		// The component is fetched once from the activity and reused.
		if (component == null)
			component = (RegistrationComponent) ((Provider) getActivity()).getComponent();

		component.injectRegistrationBase(this);
	}

	@Override
	public InterestsPresenter createPresenter() {
		// Relies on initInjection having set the component.
		return component.getSessionManager();
	}

	protected String getInterestsLabel() {
		// Label for key "interests", placed in the required-field message.
		return configProvider.resolve("interests");
	}

	@Override
	public void showConfirmation() {
		ToastUtils.showToastRes(getActivity(), StringIds.interestsConfirmation, Toast.LENGTH_LONG);
	}

	@Override
	public void showError(Throwable throwable) {
		ToastUtils.showToastText(getActivity(), errorMapper.describeError(throwable), Toast.LENGTH_SHORT);
	}
}
