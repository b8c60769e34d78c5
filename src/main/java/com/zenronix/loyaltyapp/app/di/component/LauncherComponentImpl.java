/*
 * Builds the injector for LauncherActivity on top of an AppComponent. build insists on both an
 * ActivityModule and a parent component; initialize then wraps three parent getters as providers
 * and hands them to LauncherMembersInjector, and inject passes each activity to that injector.
 */
package com.zenronix.loyaltyapp.app.di.component;

import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.LauncherActivity;
import com.zenronix.loyaltyapp.app.LauncherMembersInjector;

import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import com.zenronix.loyaltyapp.app.di.ActivityModule;
import com.zenronix.loyaltyapp.app.di.ProvideActivityFactory;

public final class LauncherComponentImpl implements LauncherComponent {
	/**
	 * These providers hold no cached value; each get() asks the parent again, and caching, if any,
	 * happens in the parent's own providers.
	 */
	private javax.inject.Provider<AnalyticsTracker> appProvider;

	private javax.inject.Provider<SessionController> sessionProvider;

	private javax.inject.Provider<FormVisitor> userProvider;

	private dagger.MembersInjector<LauncherActivity> launcherMembersInjector;

	private LauncherComponentImpl(
			LauncherComponentBuilder builder) {
		initialize(builder);
	}

	public static LauncherComponentBuilder builder() {
		return new LauncherComponentBuilder();
	}

	private void initialize(final LauncherComponentBuilder builder) {
		dagger.internal.DoubleCheck.provider(ProvideActivityFactory.create(builder.appModule));
		// Reads parentComponent from the builder once, when the factory is made; build has already
		// rejected a null parent.
		this.appProvider =
				new dagger.internal.Factory<AnalyticsTracker>() {
					private final AppComponent parentComponent = builder.parentComponent;

					@Override
					public AnalyticsTracker get() {
						AnalyticsTracker returnedComponent = parentComponent.getAppState();
                // A null from the parent getter raises NullPointerException with this message
                // instead of being injected.
                dagger.internal.Preconditions.checkNotNull(returnedComponent, "Cannot return null from a non-@Nullable component method");
						return returnedComponent;
					}
				};
		this.sessionProvider =
				new dagger.internal.Factory<SessionController>() {
					private final AppComponent parentComponent = builder.parentComponent;

					@Override
					public SessionController get() {
						SessionController returnedComponent = parentComponent.getSessionProvider();
                dagger.internal.Preconditions.checkNotNull(returnedComponent, "Cannot return null from a non-@Nullable component method");
						return returnedComponent;
					}
				};
		this.userProvider =
				new dagger.internal.Factory<FormVisitor>() {
					private final AppComponent parentComponent = builder.parentComponent;

					@Override
					public FormVisitor get() {
						FormVisitor returnedComponent = parentComponent.getSessionStorage();
                dagger.internal.Preconditions.checkNotNull(returnedComponent, "Cannot return null from a non-@Nullable component method");
						return returnedComponent;
					}
				};
		// Created last because create receives the three provider fields, which must be assigned
		// by now or null would be captured.
		this.launcherMembersInjector =
				LauncherMembersInjector.create(
						appProvider, sessionProvider, userProvider);
	}

	/**
	 * With AppComponentImpl as parent, the three providers here resolve to that component's
	 * DoubleCheck-cached instances, so every LauncherActivity sees the same objects.
	 */
	@Override
	public void inject(LauncherActivity launcherActivity) {
		launcherMembersInjector.injectMembers(launcherActivity);
	}

	/**
	 * Both setters return the builder for chaining and reject null at once via checkNotNull.
	 */
	public static final class LauncherComponentBuilder {
		private ActivityModule appModule;

		private AppComponent parentComponent;

		private LauncherComponentBuilder() {
		}

		public LauncherComponentBuilder setAppModule(ActivityModule appModule) {
			this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
			return this;
		}

		public LauncherComponentBuilder setParentComponent(AppComponent parentComponent) {
			this.parentComponent = dagger.internal.Preconditions.checkNotNull(parentComponent);
			return this;
		}

		// the names LauncherActivity builds it with
		public LauncherComponentBuilder appModule(ActivityModule appModule) {
			return setAppModule(appModule);
		}

		public LauncherComponentBuilder parentComponent(AppComponent parentComponent) {
			return setParentComponent(parentComponent);
		}

		/**
		 * Both values are required; a missing one throws IllegalStateException naming the type,
		 * before any provider is built.
		 */
		public LauncherComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(
						ActivityModule.class.getCanonicalName() + " must be set");
			}
			if (parentComponent == null) {
				throw new IllegalStateException(
						AppComponent.class.getCanonicalName() + " must be set");
			}
			return new LauncherComponentImpl(this);
		}
	}
}
