/*
 * Names the user group a consents recheck targets: all, denied, agreed or none.
 */
package no.dravanor.loyaltyapp.components.identity;

public enum ConsentTargetGroup {
    All,
    Denied,
    Agreed,
    None,
}
