/*
 * Supplies the application Context held by IdentityModule3. Each get() reads
 * module.getAppContext() and throws NullPointerException with the given message if that call
 * returns null.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final IdentityModule3 module;

  public ContextFactory(IdentityModule3 module) {  
    this.module = module;
  }

  @Override
  public Context get() {  
    return Preconditions.checkNotNull(
        module.getAppContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(IdentityModule3 module) {  
    return new ContextFactory(module);
  }
}
