/*
 * Logs the user out as a Task: execute resets navigation, push notifications, cached offers, the
 * session and parking state, records the logout, then opens LoginActivity as the root of a fresh
 * task. Its four collaborators arrive through the constructor and are never reassigned.
 */
package com.zenronix.loyaltyapp.app;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsTracker;
import offers.OffersHolder;

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder;

public final class LogoutAction implements Task {
	private final Context context;
	private final NavigationList navigationList;
	private final SessionController sessionProvider;
	private final AnalyticsTracker identityAnalytics;

	public LogoutAction(Context context, NavigationList navigationList, SessionController sessionProvider,
			AnalyticsTracker identityAnalytics) {
		this.context = context;
		this.navigationList = navigationList;
		this.sessionProvider = sessionProvider;
		this.identityAnalytics = identityAnalytics;
	}

	@Override
	public void execute() {
		// Reset the state kept by each component before going back to the login screen.
		this.navigationList.reset();
		Pusher.instance.stopReceivingNotifications();
		OffersHolder.companion.clear();
		this.sessionProvider.clear();
		this.identityAnalytics.trackLogout();
		ParkingInstanceHolder.Companion.reset();

		Intent intent = new Intent(this.context, LoginActivity.class);
		// CLEAR_TASK drops every activity of the existing task so Back cannot return to signed-in
		// screens; Android honors it only together with NEW_TASK, which also lets a non-Activity
		// context start the activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		this.context.startActivity(intent);
	}
}
