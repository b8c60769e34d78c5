package no.dravanor.loyaltyapp.components.identity.di;

// Implemented by the identity activities and fragments that own a screen component;
// their child fragments cast the host to it (or to ComponentProvider) to reach the component.
public interface Provider<C> extends ComponentProvider<C> {

    default C getComponent() {
        return get();
    }
}
