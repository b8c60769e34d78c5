package com.zenronix.loyaltyapp.app.di.component;

import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.LauncherActivity;
import com.zenronix.loyaltyapp.app.LauncherMembersInjector;

import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import com.zenronix.loyaltyapp.app.di.ActivityModule;
import com.zenronix.loyaltyapp.app.di.ProvideActivityFactory;

public final class LauncherComponentImpl implements LauncherComponent {
	private i.a.a<AnalyticsTracker> appProvider;

	private i.a.a<SessionController> sessionProvider;

	private i.a.a<FormVisitor> userProvider;

	private g.a<LauncherActivity> launcherMembersInjector;

	private LauncherComponentImpl(
			LauncherComponentBuilder builder) {
		initialize(builder);
	}

	public static LauncherComponentBuilder builder() {
		return new LauncherComponentBuilder();
	}

	private void initialize(final LauncherComponentBuilder builder) {
		g.b.a.a(ProvideActivityFactory.create(builder.appModule));
		this.appProvider =
				new g.b.b<AnalyticsTracker>() {
					private final AppComponent parentComponent = builder.parentComponent;

					@Override
					public AnalyticsTracker get() {
						AnalyticsTracker returnedComponent = parentComponent.getAppState();
                g.b.d_2.b(returnedComponent, "Cannot return null from a non-@Nullable component method");
						return returnedComponent;
					}
				};
		this.sessionProvider =
				new g.b.b<SessionController>() {
					private final AppComponent parentComponent = builder.parentComponent;

					@Override
					public SessionController get() {
						SessionController returnedComponent = parentComponent.getSessionProvider();
                g.b.d_2.b(returnedComponent, "Cannot return null from a non-@Nullable component method");
						return returnedComponent;
					}
				};
		this.userProvider =
				new g.b.b<FormVisitor>() {
					private final AppComponent parentComponent = builder.parentComponent;

					@Override
					public FormVisitor get() {
						FormVisitor returnedComponent = parentComponent.getSessionStorage();
                g.b.d_2.b(returnedComponent, "Cannot return null from a non-@Nullable component method");
						return returnedComponent;
					}
				};
		this.launcherMembersInjector =
				LauncherMembersInjector.create(
						appProvider, sessionProvider, userProvider);
	}

	@Override
	public void inject(LauncherActivity launcherActivity) {
		launcherMembersInjector.injectMembers(launcherActivity);
	}

	public static final class LauncherComponentBuilder {
		private ActivityModule appModule;

		private AppComponent parentComponent;

		private LauncherComponentBuilder() {
		}

		public LauncherComponentBuilder setAppModule(ActivityModule appModule) {
			this.appModule = g.b.d_2.a(appModule);
			return this;
		}

		public LauncherComponentBuilder setParentComponent(AppComponent parentComponent) {
			this.parentComponent = g.b.d_2.a(parentComponent);
			return this;
		}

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
