/*
 * Ways a user can log in: by mobile number (Msisdn) or by email.
 */
package no.dravanor.loyaltyapp.components.identity;

public enum LoginMethod {
    Msisdn,
    Email,
}
