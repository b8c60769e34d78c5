/*
 * Shared screen logic for choosing interests: a list of checkable rows plus a submit button,
 * driven by an InterestsPresenter and backed by an InterestsState. The presenter pushes lists in
 * through showInterests and showSelectedInterests. These build the adapter and mirror the lists
 * into the state, and submit sends the adapter's checked rows back to saveInterests. Subclasses
 * supply injection, the presenter, navigation and messages. The adapter must exist before
 * showSelectedInterests or onSaveInstanceState touch it.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.ButtonUtils;
import app.mvp.base.BaseMvpFragment;
import app.mvp.base.StateHolder;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public abstract class BaseInterestsFragment extends BaseMvpFragment<InterestsView, InterestsPresenter, StateHolder<InterestsView>> implements InterestsView, View.OnClickListener {

	ListView listView;
	Button submitButton;

	protected InterestsAdapter adapter;

	protected abstract void initInjection();

	private void bindViews(View view) {
		listView = (ListView) view.findViewById(ViewIds.interestsList);
		submitButton = (Button) view.findViewById(ViewIds.submitButton);
		submitButton.setOnClickListener(this);
	}

	@Override
	public StateHolder<InterestsView> createStateHolder() {
		return new InterestsState();
	}

	@Override
	public void showLoading() {
		ButtonUtils.disableButton(submitButton);
	}

	@Override
	public void hideLoading() {
		ButtonUtils.enableButton(submitButton);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.submitButton)
			submit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before the base onCreate so the component, which createPresenter reads,
		// and the injected fields are set before the base class's own setup runs.
		initInjection();
		super.onCreate(savedInstanceState);
		try {
			// Hides the soft keyboard for this screen; any failure, such as no attached activity,
			// is swallowed.
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception ignored) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragmentInterests, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Puts the host window back to a visible keyboard mode when the fragment is destroyed.
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Also hides a keyboard that is already showing when the screen returns.
			app.ui.util.KeyboardUtils.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Copies the current checked rows into the state before the base class saves state, so
		// unsaved ticks survive recreation.
		getStore().setSelected(adapter.getSelectedItems());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Views are bound before the base onViewCreated, since presenter calls such as
		// showInterests write to listView.
		bindViews(view);
		super.onViewCreated(view, savedInstanceState);
		// Only on first creation is the presenter asked to load; after recreation the restored
		// state fills the views instead.
		if (savedInstanceState == null)
			getPresenter().refresh();
	}

	@Override
	public void showInterests(List<Interest> interests) {
		// The adapter gets its own copy of the list, and each call replaces the adapter, which
		// drops earlier ticks.
		adapter = new InterestsAdapter(getActivity(), LayoutIds.itemInterest, new ArrayList<>(interests));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter.itemClickListener());

		getStore().setAvailable(interests);
	}

	@Override
	public void showSelectedInterests(List<Interest> interests) {
		// Relies on the adapter built by showInterests; interests not among the adapter's items
		// are ignored by markSelected.
		adapter.markSelected(interests);

		getStore().setSelected(interests);
	}

	@Override
	public void onEmpty() {
	}

	private void submit() {
		getPresenter().saveInterests(adapter.getSelectedItems());
	}

	@Override
	public InterestsState getStore() {
		return (InterestsState) state;
	}

}
