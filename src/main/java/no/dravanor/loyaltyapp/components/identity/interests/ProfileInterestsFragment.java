package no.dravanor.loyaltyapp.components.identity.interests;

import android.widget.Toast;

import app.ui.util.b;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ToastHelper;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public class ProfileInterestsFragment extends BaseInterestsFragment {

	l.a.a.a.b.a.e_2 errorMapper;
	Delegate localizer;
	Config session;

	private ProfileComponent component;

	@Override
	public void navigateNext() {
		if (session.useCustomToast())
			ToastHelper.showCustomToast(getActivity());
		else
			b.b(getActivity(), getString(StringIds.interestsSaved), Toast.LENGTH_SHORT);
	}

	@Override
	public void showInterestsRequired() {
		b.b(getActivity(), getString(StringIds.fieldRequired, getInterestsLabel()), Toast.LENGTH_SHORT);
	}

	@Override
	protected void initInjection() {
		if (component == null)
			component = (ProfileComponent) ((Provider) getActivity()).getComponent();

		component.injectSessionView(this);
	}

	@Override
	public InterestsPresenter K1() {
		return component.getSessionManager();
	}

	protected String getInterestsLabel() {
		return localizer.resolve("interests");
	}

	@Override
	public void showConfirmation() {
		b.a(getActivity(), StringIds.interestsConfirmation, Toast.LENGTH_LONG);
	}

	@Override
	public void showError(Throwable throwable) {
		b.b(getActivity(), errorMapper.a(throwable), Toast.LENGTH_SHORT);
	}
}
