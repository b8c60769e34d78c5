/*
 * Subclass captures HashMap<String, Object> so Gson sees the generic type.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class PropertiesTypeToken extends TypeToken<HashMap<String, Object>> {
}
