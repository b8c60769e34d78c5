/*
 * Turns ActivityModule2.provideCompletionListener into a Dagger Factory. Each get() takes the
 * current Activity from the injected provider and passes it to the module, then rejects a null
 * result. The factory keeps no listener of its own and asks the module again on every request.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.CompletionListener;

public final class ActivityScopedFactory implements dagger.internal.Factory<CompletionListener> {

	private final ActivityModule2 module;

	private final Provider<Activity> activityProvider;

	public ActivityScopedFactory(ActivityModule2 module, Provider<Activity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	public static dagger.internal.Factory<CompletionListener> create(ActivityModule2 module,
			Provider<Activity> activityProvider) {
		return new ActivityScopedFactory(module, activityProvider);
	}

	@Override public CompletionListener get() {
		CompletionListener listener = module.provideCompletionListener(activityProvider.get());
		// A null from the module throws a NullPointerException with this message here, before it
		// can reach an injection site.
		dagger.internal.Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
		return listener;
	}
}
