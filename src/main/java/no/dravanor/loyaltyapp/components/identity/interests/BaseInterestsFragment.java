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
import l.a.a.a.d.j.b;
import l.a.a.a.d.j.d_2;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public abstract class BaseInterestsFragment extends b<InterestsView, InterestsPresenter, d_2<InterestsView>> implements InterestsView, View.OnClickListener {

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
	public d_2<InterestsView> A1() {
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
		initInjection();
		super.onCreate(savedInstanceState);
		try {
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
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			app.ui.util.KeyboardUtils.hideKeyboard(getActivity().getWindow().getDecorView().getRootView());
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		k1().setSelected(adapter.getSelectedItems());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		bindViews(view);
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState == null)
			Q().refresh();
	}

	@Override
	public void showInterests(List<Interest> interests) {
		adapter = new InterestsAdapter(getActivity(), LayoutIds.itemInterest, new ArrayList<>(interests));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter.itemClickListener());

		k1().setAvailable(interests);
	}

	@Override
	public void showSelectedInterests(List<Interest> interests) {
		adapter.markSelected(interests);

		k1().setSelected(interests);
	}

	@Override
	public void F0() {
	}

	private void submit() {
		Q().saveInterests(adapter.getSelectedItems());
	}

	@Override
	public InterestsState k1() {
		return (InterestsState) f;
	}

}
