/*
 * Shows the interests choice step inside the forced profile update flow. It gets its presenter and
 * dependencies from the host activity's component, lists the interests the presenter supplies, and
 * reports outcomes as toasts. Both finishing the step and pressing skip hand control back to the
 * host activity through ForcedProfileUpdateView.showLoadError.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.ToastUtils;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.Provider;
import no.dravanor.loyaltyapp.components.identity.injection.ProfileComponent;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public class ForcedInterestsFragment extends BaseInterestsFragment {

	app.ui.util.ErrorMessageResolver errorMapper;
	Delegate configProvider;
	private ProfileComponent component;
	private TextView skipView;

	@Override
	public void navigateNext() {
		((ForcedProfileUpdateView) getActivity()).showLoadError();
	}

	@Override
	public void showInterestsRequired() {
		// The message is the fieldRequired string formatted with the label from getInterestsLabel,
		// so configProvider must be set before this runs.
		ToastUtils.showToastText(getActivity(), getString(StringIds.fieldRequired, getInterestsLabel()), Toast.LENGTH_SHORT);
	}

	@Override
	protected void initInjection() {
		// The component is fetched once from the activity, which must implement Provider, and is
		// reused on later calls.
		if (component == null)
			component = (ProfileComponent) ((Provider) getActivity()).getComponent();

		component.injectSessionActivity(this);
	}

	@Override
	public InterestsPresenter createPresenter() {
		// Relies on the component set by initInjection; if this runs first, component is null and
		// it throws NullPointerException.
		return component.getProfileUpdateNavigator();
	}

	protected String getInterestsLabel() {
		// Looks up the display label under the key "interests".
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

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast only checks that the host implements ForcedProfileUpdateView, which
			// navigateNext and continueToProfile depend on later. A host that fails the check
			// stops attachment with a RuntimeException.
			ForcedProfileUpdateView listener = (ForcedProfileUpdateView) activity;
		} catch (ClassCastException e) {
			e.printStackTrace();
			throw new RuntimeException(
					"Activity " + activity + " does not implement RegistrationView");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragmentForcedInterests, container, false);
		skipView = (TextView) view.findViewById(ViewIds.skipButton);
		skipView.setOnClickListener(this::onSkipClicked);
		return view;
	}

	private void onSkipClicked(View view) {
		continueToProfile();
	}

	public void continueToProfile() {
		((ForcedProfileUpdateView) getActivity()).showLoadError();
	}

	@Override
	public void showInterests(List<Interest> interests) {
		// The adapter gets its own copy of the list, while the store below is given the list
		// exactly as passed in.
		adapter = new InterestsAdapter(getActivity(), LayoutIds.itemForcedInterest, new ArrayList<>(interests));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter.itemClickListener());

		getStore().setAvailable(interests);
	}
}
