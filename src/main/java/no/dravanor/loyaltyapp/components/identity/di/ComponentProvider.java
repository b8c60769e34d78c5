package no.dravanor.loyaltyapp.components.identity.di;

// Exposes a dependency component to its users.
public interface ComponentProvider<C> {

    C get();
}
