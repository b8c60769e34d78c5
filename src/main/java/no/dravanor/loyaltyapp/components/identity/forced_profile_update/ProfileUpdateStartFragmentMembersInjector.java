/*
 * Sets the start page's eventBus from its provider, one get per injection; a null instance is
 * rejected with NullPointerException before the provider is asked.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileUpdateStartFragmentMembersInjector implements MembersInjector<ProfileUpdateStartFragment> {

    private final Provider<EventBus> eventBusProvider;

    public ProfileUpdateStartFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ProfileUpdateStartFragment> create(Provider<EventBus> eventBusProvider) {
        return new ProfileUpdateStartFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(ProfileUpdateStartFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.eventBus = eventBusProvider.get();
    }
}
