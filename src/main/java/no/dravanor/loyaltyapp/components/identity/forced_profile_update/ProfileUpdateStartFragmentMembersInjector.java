package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import org.greenrobot.eventbus.c_2;

public final class ProfileUpdateStartFragmentMembersInjector implements MembersInjector<ProfileUpdateStartFragment> {

    private final Provider<c_2> eventBusProvider;

    public ProfileUpdateStartFragmentMembersInjector(Provider<c_2> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ProfileUpdateStartFragment> create(Provider<c_2> eventBusProvider) {
        return new ProfileUpdateStartFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(ProfileUpdateStartFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.eventBus = eventBusProvider.get();
    }
}
