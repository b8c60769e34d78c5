package no.dravanor.loyaltyapp.components.identity.phone;

import f.e.d.a.m_2;

class PhoneNumber extends m_2 implements no.dravanor.loyaltyapp.components.identity.session.LoginCredentials {

    public PhoneNumber(m_2 num) {
        v(num);
    }

    @Override
    public String getUsername() {
        return String.valueOf(f());
    }

    @Override
    public String getPassword() {
        return String.valueOf(i());
    }

    @Override
    public String getMsisdn() {
        return getUsername().concat(getPassword());
    }
}
