/*
 * Dagger MembersInjector for NotificationService that assigns its three public fields from
 * providers. It is used through PusherComponent.injectService.
 */
package no.dravanor.loyaltyapp.components.pusher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<PusherConfig> configProvider;

  private final Provider<PusherSession> pusherSessionProvider;

  private final Provider<PusherManager> sessionManagerProvider;

  public NotificationService_MembersInjector(Provider<PusherConfig> configProvider,
      Provider<PusherSession> pusherSessionProvider, Provider<PusherManager> sessionManagerProvider) {
    this.configProvider = configProvider;
    this.pusherSessionProvider = pusherSessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<PusherConfig> configProvider, Provider<PusherSession> pusherSessionProvider,
      Provider<PusherManager> sessionManagerProvider) {
    return new NotificationService_MembersInjector(configProvider, pusherSessionProvider, sessionManagerProvider);
  }

  /**
   * Each call takes a fresh get() from every provider, so the scope of each binding decides
   * whether instances are shared. A null target throws before any field is touched.
   */
  @Override
  public void injectMembers(NotificationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.config = configProvider.get();
    instance.pusherSession = pusherSessionProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
