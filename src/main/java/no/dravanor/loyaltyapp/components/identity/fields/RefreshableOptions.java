package no.dravanor.loyaltyapp.components.identity.fields;

// Field options that rebuild their values on demand (e.g. after "accept all consents" was tapped).
public interface RefreshableOptions {

    void refresh();
}
