package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import i.a.a;
import no.dravanor.loyaltyapp.components.identity.CompletionListener;

public final class ActivityScopedFactory implements g.b.b<CompletionListener> {

	private final ActivityModule2 module;

	private final a<Activity> activityProvider;

	public ActivityScopedFactory(ActivityModule2 module, a<Activity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	public static g.b.b<CompletionListener> create(ActivityModule2 module,
			a<Activity> activityProvider) {
		return new ActivityScopedFactory(module, activityProvider);
	}

	@Override public CompletionListener get() {
		CompletionListener listener = module.provideRestartAction(activityProvider.get());
		g.b.d_2.b(listener, "Cannot return null from a non-@Nullable @Provides method");
		return listener;
	}
}
