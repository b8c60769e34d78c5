/*
 * Supplies the ConsentRecheckStore by calling IdentityModule3.provideConsentsSettings, which takes
 * no arguments.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;

public final class ProvidedConsentsFactory implements Factory<ConsentRecheckStore> {
    private final IdentityModule3 module;

    public ProvidedConsentsFactory(IdentityModule3 module) {
        this.module = module;
    }

    public static Factory<ConsentRecheckStore> create(IdentityModule3 module) {
        return new ProvidedConsentsFactory(module);
    }

    @Override
    public ConsentRecheckStore get() {
        // ConsentRecheckStore is also an input to RegistrationEventsFactory. The null check here
        // means that factory's provider never hands on a null from this module method.
        return Preconditions.checkNotNull(this.module.provideConsentsSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
