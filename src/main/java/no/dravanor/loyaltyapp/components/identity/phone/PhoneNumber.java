/*
 * Adapts a libphonenumber PhoneNumber to LoginCredentials by copying its fields and exposing the
 * country code and national number as strings.
 */
package no.dravanor.loyaltyapp.components.identity.phone;

import com.google.i18n.phonenumbers.Phonenumber;

class PhoneNumber extends Phonenumber.PhoneNumber implements no.dravanor.loyaltyapp.components.identity.session.LoginCredentials {

    public PhoneNumber(Phonenumber.PhoneNumber num) {
        mergeFrom(num);
    }

    @Override
    public String getUsername() {
        return String.valueOf(getCountryCode());
    }

    @Override
    public String getPassword() {
        return String.valueOf(getNationalNumber());
    }

    @Override
    public String getMsisdn() {
        // Country code then national digits, for example 47 and 91234567 give "4791234567".
        return getUsername().concat(getPassword());
    }
}
