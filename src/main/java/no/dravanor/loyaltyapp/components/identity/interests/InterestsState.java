/*
 * Screen state holding the available and selected interest lists. They are written to and read
 * from a Bundle under the keys "available" and "selected", and apply replays them to the view.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.StateHolder;

public class InterestsState implements StateHolder<InterestsView> {

	private ArrayList<Interest> selected = new ArrayList<>();
	private ArrayList<Interest> available = new ArrayList<>();

	public StateHolder<InterestsView> restore(Bundle savedState) {
		// Reads both lists back under the same keys that saveInstanceState writes.
		available = savedState.getParcelableArrayList("available");
		selected = savedState.getParcelableArrayList("selected");
		return this;
	}

	@Override
	public StateHolder<InterestsView> restoreInstanceState(Bundle savedState) {
		restore(savedState);
		return this;
	}

	@Override
	public void saveInstanceState(Bundle out) {
		out.putParcelableArrayList("available", available);
		out.putParcelableArrayList("selected", selected);
	}

	@Override
	public void apply(InterestsView view, boolean isViewConfigurationChange) {
		// Available interests go first, since showSelectedInterests marks rows in the adapter that
		// showInterests builds.
		view.showInterests(available);
		view.showSelectedInterests(selected);
	}

	public void setSelected(List<Interest> interests) {
		// Contents are replaced in place; the list object itself is kept.
		selected.clear();
		selected.addAll(interests);
	}

	public void setAvailable(List<Interest> interests) {
		available.clear();
		available.addAll(interests);
	}
}
