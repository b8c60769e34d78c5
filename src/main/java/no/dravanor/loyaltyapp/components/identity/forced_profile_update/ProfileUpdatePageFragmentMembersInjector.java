/*
 * Fills the package-private dependency fields of ProfileUpdatePageFragment from six providers, in
 * the form of a Dagger MembersInjector. The fragment's component hands it an instance during
 * injectDependencies, and injectMembers writes one value per field. Whether the fragment receives
 * shared or fresh objects depends on how each provider is bound, not on this class.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import app.ui.util.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;

import org.greenrobot.eventbus.EventBus;

public final class ProfileUpdatePageFragmentMembersInjector implements MembersInjector<ProfileUpdatePageFragment> {

    /**
     * Provider names don't all match the fields they fill: profileSettingsProvider fills
     * profileRepository, navigatorProvider fills navigator, and formBuilderProvider fills
     * formBuilder.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<FormNavigator> profileSettingsProvider;

    private final Provider<FormBuilder> formFactoryProvider;

    private final Provider<ErrorMessageResolver> navigatorProvider;

    private final Provider<Config> pageConfigProvider;

    private final Provider<ProfileFormLoader> formBuilderProvider;

    public ProfileUpdatePageFragmentMembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<FormNavigator> profileSettingsProvider,
            Provider<FormBuilder> formFactoryProvider,
            Provider<ErrorMessageResolver> navigatorProvider,
            Provider<Config> pageConfigProvider,
            Provider<ProfileFormLoader> formBuilderProvider) {
        this.eventBusProvider = eventBusProvider;
        this.profileSettingsProvider = profileSettingsProvider;
        this.formFactoryProvider = formFactoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.pageConfigProvider = pageConfigProvider;
        this.formBuilderProvider = formBuilderProvider;
    }

    /**
     * Static factory that takes the providers in the same order as the constructor.
     */
    public static MembersInjector<ProfileUpdatePageFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<FormNavigator> profileSettingsProvider,
            Provider<FormBuilder> formFactoryProvider,
            Provider<ErrorMessageResolver> navigatorProvider,
            Provider<Config> pageConfigProvider,
            Provider<ProfileFormLoader> formBuilderProvider) {
        return new ProfileUpdatePageFragmentMembersInjector(
                eventBusProvider,
                profileSettingsProvider,
                formFactoryProvider,
                navigatorProvider,
                pageConfigProvider,
                formBuilderProvider);
    }

    /**
     * A null instance throws NullPointerException with the given message before any provider is
     * asked. Otherwise each provider's get() is called once per injection, in field order.
     */
    @Override
    public void injectMembers(ProfileUpdatePageFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.eventBus = eventBusProvider.get();
        instance.profileRepository = profileSettingsProvider.get();
        instance.formFactory = formFactoryProvider.get();
        instance.navigator = navigatorProvider.get();
        instance.pageConfig = pageConfigProvider.get();
        instance.formBuilder = formBuilderProvider.get();
    }
}
