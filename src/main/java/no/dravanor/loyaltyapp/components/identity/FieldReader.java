/*
 * Generic contract that reads from a FormController either one typed value or a key-to-object
 * HashMap.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.util.HashMap;

public interface FieldReader<T> {

    T readValue(FormController formController);

    HashMap<String, Object> readMap(FormController formController);
}
