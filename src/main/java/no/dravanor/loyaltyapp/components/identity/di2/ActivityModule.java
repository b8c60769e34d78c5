/*
 * Holds the activity that hosts the identity screens and builds objects that depend on it or on
 * Config: a navigator made by the config's navigator factory for this activity, and an error
 * message resolver picked by the config's debug flag.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.FixedErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.MappedErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMessageMapper;

public class ActivityModule {
	private final AppCompatActivity activity;

	// The hosting activity must be an AppCompatActivity
	public ActivityModule(Activity activity) {
		// The cast runs at construction, so passing any other Activity subclass throws
		// ClassCastException here rather than when the activity is first used.
		this.activity = (AppCompatActivity) activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public AppCompatActivity getAppCompatActivity() {
		return activity;
	}

	public IntentHandler provideNavigator(Config config) {
		return config.getGuestStateAuthenticationNavigatorFactory().createPresenter(activity);
	}

	public ErrorMessageResolver provideAdapter(Config config, Context context) {
		// When debug error messages are enabled, the fixed resolver is used; otherwise messages
		// come from a resolver backed by a mapper built from the same Context.
		return config.getDebugErrorMessagesEnabled()
				? new FixedErrorMessageResolver(3)
				: new MappedErrorMessageResolver(context, new ErrorMessageMapper(context));
	}
}
