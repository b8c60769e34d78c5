/*
 * Generic contract that pairs a FormController with either a UserConsentsRRO or a value of type T.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;

public interface ConsentFieldAccessor<T> {

    void readConsents(FormController formController, UserConsentsRRO consents);

    void writeConsents(FormController formController, T value);

}
