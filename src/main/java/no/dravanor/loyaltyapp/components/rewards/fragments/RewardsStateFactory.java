/*
 * Dagger factory for RewardsState; each get() builds a new state from the current
 * SessionController, so sharing one instance depends on whoever holds what it returns.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class RewardsStateFactory implements Factory<RewardsState> {
  private final Provider<SessionController> sessionProvider;

  public RewardsStateFactory(Provider<SessionController> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static Factory<RewardsState> create(
      Provider<SessionController> sessionProvider) {
    return new RewardsStateFactory(sessionProvider);
  }

  @Override
  public RewardsState get() {
    // The new state captures the session's getExpiresIn value at this moment.
    return new RewardsState(sessionProvider.get());
  }
}
