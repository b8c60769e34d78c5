/*
 * Dagger MembersInjector that fills PushHandlingActivity's localeProvider, linkProcessor,
 * pushTracker and config fields, each from its own provider. The component field is not touched
 * here; the activity sets it itself in initDependencies before requesting injection.
 */
package no.dravanor.loyaltyapp.components.pusher;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import no.dravanor.loyaltyapp.components.pusher.tracking.PushOpenTracker;

public final class PushHandlingActivity_MembersInjector implements MembersInjector<PushHandlingActivity> {
  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<LinkProcessor> linkProcessorProvider;

  private final Provider<PushOpenTracker> pushTrackerProvider;

  private final Provider<PusherConfig> configProvider;

  public PushHandlingActivity_MembersInjector(Provider<LocaleProvider> localeProviderProvider,
      Provider<LinkProcessor> linkProcessorProvider, Provider<PushOpenTracker> pushTrackerProvider,
      Provider<PusherConfig> configProvider) {
    this.localeProviderProvider = localeProviderProvider;
    this.linkProcessorProvider = linkProcessorProvider;
    this.pushTrackerProvider = pushTrackerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Factory that only wraps the four providers; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<PushHandlingActivity> create(
      Provider<LocaleProvider> localeProviderProvider, Provider<LinkProcessor> linkProcessorProvider,
      Provider<PushOpenTracker> pushTrackerProvider, Provider<PusherConfig> configProvider) {
    return new PushHandlingActivity_MembersInjector(localeProviderProvider, linkProcessorProvider, pushTrackerProvider, configProvider);
  }

  /**
   * Each injection calls get() once per provider, in field order. Whether instances are reused
   * depends on the provider's binding scope. A null target throws NullPointerException before any
   * assignment.
   */
  @Override
  public void injectMembers(PushHandlingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localeProvider = localeProviderProvider.get();
    instance.linkProcessor = linkProcessorProvider.get();
    instance.pushTracker = pushTrackerProvider.get();
    instance.config = configProvider.get();
  }
}
