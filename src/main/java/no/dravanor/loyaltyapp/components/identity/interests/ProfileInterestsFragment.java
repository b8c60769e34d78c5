/*
 * Interests screen for editing a profile. Its presenter comes from the activity's
 * ProfileComponent, and injectSessionView sets its fields. After a save it stays on screen and
 * shows a success toast.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.widget.Toast;

import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public class ProfileInterestsFragment extends BaseInterestsFragment {

	app.ui.util.ErrorMessageResolver errorMapper;
	Delegate localizer;
	Config session;

	private ProfileComponent component;

	@Override
	public void navigateNext() {
		// The session flag picks the custom success toast over the plain saved-text toast.
		if (session.getShowBigSuccessTick())
			ToastHelper.showCustomToast(getActivity());
		else
			ToastUtils.showToastText(getActivity(), getString(StringIds.interestsSaved), Toast.LENGTH_SHORT);
	}

	@Override
	public void showInterestsRequired() {
		ToastUtils.showToastText(getActivity(), getString(StringIds.fieldRequired, getInterestsLabel()), Toast.LENGTH_SHORT);
	}

	@Override
	protected void initInjection() {
		// The component is fetched once from the host activity and reused.
		if (component == null)
			component = (ProfileComponent) ((Provider) getActivity()).getComponent();

		component.injectSessionView(this);
	}

	@Override
	public InterestsPresenter createPresenter() {
		// Needs the component that initInjection sets.
		return component.getSessionManager();
	}

	protected String getInterestsLabel() {
		// Resolves the label for key "interests", which fills the required-field message.
		return localizer.resolve("interests");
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
