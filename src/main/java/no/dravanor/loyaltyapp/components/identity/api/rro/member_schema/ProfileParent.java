package no.dravanor.loyaltyapp.components.identity.api.rro.member_schema;

/** The screen a form of the member schema is built for. */
public enum ProfileParent {
    REGISTRATION,
    PROFILE
}
