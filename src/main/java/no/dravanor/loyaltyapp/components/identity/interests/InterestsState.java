package no.dravanor.loyaltyapp.components.identity.interests;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import l.a.a.a.d.j.c_2;

public class InterestsState implements c_2<InterestsView> {

	private ArrayList<Interest> selected = new ArrayList<>();
	private ArrayList<Interest> available = new ArrayList<>();

	public c_2<InterestsView> restore(Bundle savedState) {
		available = savedState.getParcelableArrayList("available");
		selected = savedState.getParcelableArrayList("selected");
		return this;
	}

	@Override
	public c_2<InterestsView> a(Bundle savedState) {
		restore(savedState);
		return this;
	}

	@Override
	public void c(Bundle out) {
		out.putParcelableArrayList("available", available);
		out.putParcelableArrayList("selected", selected);
	}

	@Override
	public void b(InterestsView view, boolean isViewConfigurationChange) {
		view.showInterests(available);
		view.showSelectedInterests(selected);
	}

	public void setSelected(List<Interest> interests) {
		selected.clear();
		selected.addAll(interests);
	}

	public void setAvailable(List<Interest> interests) {
		available.clear();
		available.addAll(interests);
	}
}
