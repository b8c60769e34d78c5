/*
 * Supplies a RegistrationNavigator by passing the current AppCompatActivity and the Config to
 * ActivityModule2.provideRegistrationNavigator. Both values come from providers that are queried
 * on each get(). The navigator is therefore built against whatever activity the activity provider
 * yields at that moment.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator;

public final class IdentityHelperFactory implements Factory<RegistrationNavigator> {
  private final ActivityModule2 module;

  private final Provider<AppCompatActivity> activity;

  private final Provider<Config> identityStorage;

  public IdentityHelperFactory(ActivityModule2 module, Provider<AppCompatActivity> activity,
      Provider<Config> identityStorage) {
    this.module = module;
    this.activity = activity;
    this.identityStorage = identityStorage;
  }

  @Override
  public RegistrationNavigator get() {
    // The activity is fetched before the Config, and a null navigator from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideRegistrationNavigator(activity.get(), identityStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationNavigator> create(ActivityModule2 module,
      Provider<AppCompatActivity> activity, Provider<Config> identityStorage) {
    return new IdentityHelperFactory(module, activity, identityStorage);
  }
}
