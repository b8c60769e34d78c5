/*
 * Wires the link-handling dependency graph by hand. A Builder takes an AppModule, the component
 * turns its provide methods into cached providers, and createSubcomponent hands out an injector
 * per activity. Config is read from the application once and then feeds the five other
 * application-level providers, each also computed once per component. Each activity injector
 * builds a presenter provider on top of these shared providers. It then injects the presenter, the
 * LocaleProvider and the Config into a LinkHandlerActivity.
 */
package l.a.a.a.universallinks.di.handler;

import app.analytics.Analytics3;
import app.common.LocaleProvider;
import app.deeplink.Config;
import l.a.a.a.universallinks.di.module.ActivityModule;
import l.a.a.a.universallinks.di.module.AppModule;
import l.a.a.a.universallinks.di.module.ProvideConfigFactory;
import l.a.a.a.universallinks.di.module.ProvideIdentityFactory;
import l.a.a.a.universallinks.di.module.ProvideLinkRouterFactory;
import l.a.a.a.universallinks.di.module.ProvidePathConfigFactory;
import l.a.a.a.universallinks.di.module.ProvideServiceFactory;
import l.a.a.a.universallinks.di.module.ProvideTrackerFactory;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity;
import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity_MembersInjector;
import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerPresenter;
import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerPresenter_Factory;

public final class LinkHandlerComponent implements LinkHandlerSubcomponentFactory {

    private Provider<SessionController> identityProvider;

    private Provider<Config> configProvider;

    private Provider<Analytics3> serviceProvider;

    private Provider<LocaleProvider> trackerProvider;

    private Provider<AppOpenListener> pathConfigProvider;

    private Provider<LinkProcessor> linkRouterProvider;

    private LinkHandlerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * configProvider has to be assigned first because every later factory takes it. DoubleCheck
     * wraps each factory so its value is created on the first get and then reused, which means all
     * five Config getters run against one Config instance.
     */
    private void initialize(Builder builder) {
        this.configProvider = DoubleCheck.provider(ProvideConfigFactory.create(builder.module));
        this.serviceProvider = DoubleCheck.provider(
            ProvideServiceFactory.create(builder.module, configProvider));
        this.pathConfigProvider = DoubleCheck.provider(
            ProvidePathConfigFactory.create(builder.module, configProvider));
        this.linkRouterProvider = DoubleCheck.provider(
            ProvideLinkRouterFactory.create(builder.module, configProvider));
        this.identityProvider = DoubleCheck.provider(
            ProvideIdentityFactory.create(builder.module, configProvider));
        this.trackerProvider = DoubleCheck.provider(
            ProvideTrackerFactory.create(builder.module, configProvider));
    }

    /**
     * Returns a new injector on every call, while the application-level providers stay shared
     * between all of them.
     */
    @Override
    public LinkHandlerActivityInjector createSubcomponent(ActivityModule module) {
        return new LinkHandlerActivitySubcomponent(module);
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public Builder appModule(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails fast when appModule was never called, naming the AppModule class in the message.
         */
        public LinkHandlerSubcomponentFactory build() {
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new LinkHandlerComponent(this);
        }
    }

    private final class LinkHandlerActivitySubcomponent implements LinkHandlerActivityInjector {
        private Provider<LinkHandlerPresenter> handlerProvider;

        private MembersInjector<LinkHandlerActivity> linkHandlerActivityMembersInjector;

        private LinkHandlerActivitySubcomponent(ActivityModule activityModule) {
            // The module is only checked for null; nothing in this subcomponent reads it.
            Preconditions.checkNotNull(activityModule);
            initialize();
        }

        /**
         * handlerProvider is not wrapped in DoubleCheck, so unlike the application-level providers
         * it is not cached by this component.
         */
        private void initialize() {
            this.handlerProvider = LinkHandlerPresenter_Factory.create(serviceProvider,
                pathConfigProvider, linkRouterProvider, identityProvider);
            this.linkHandlerActivityMembersInjector = LinkHandlerActivity_MembersInjector.create(
                handlerProvider, trackerProvider, configProvider);
        }

        @Override
        public void inject(LinkHandlerActivity activity) {
            linkHandlerActivityMembersInjector.injectMembers(activity);
        }
    }
}
