/*
 * Sets the eventBus field of a MagicLinkFragment from a Dagger provider; create just wraps the
 * constructor. Each injectMembers call fetches from the provider again, and a null target is
 * rejected with a NullPointerException before any assignment.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusMembersInjector implements MembersInjector<MagicLinkFragment> {
				private final Provider<EventBus> eventBusProvider;

				public EventBusMembersInjector(Provider<EventBus> eventBusProvider) {
								this.eventBusProvider = eventBusProvider;
				}

				public static MembersInjector<MagicLinkFragment> create(Provider<EventBus> eventBusProvider) {

								return new EventBusMembersInjector(eventBusProvider);
				}

				@Override
				public void injectMembers(MagicLinkFragment activity) {
								if (activity == null) {
												throw new NullPointerException("Cannot inject members into a null reference");
								}
								activity.eventBus = eventBusProvider.get();
				}
}
