/*
 * Pulls the parking general-information text out of a translations JSON string with Gson,
 * returning null whenever any step of the path is missing or of another type.
 */
package no.zenronix.loyaltyapp.components.parking.mapping

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TranslationReader {
    /**
     * Subclass keeps the generic type Map<String, Any> so Gson knows what to build.
     */
    private class TranslationMapToken : TypeToken<Map<String, Any>>()

    private fun parseTranslations(translation : String?): Map<String, Any> {
        return Gson().fromJson<Map<String, Any>>(translation, TranslationMapToken().type)
    }

    fun getGeneralInformation(resourceString: String?): String? {
        return try {
            val map = parseTranslations(resourceString)
            // Expects {"translations":{"mobile_app":{"parking_general_information":"…"}}}; a
            // missing key or wrong type throws here and the catch turns it into null.
            val translations = map["translations"] as Map<*, *>
            val mobileApp = translations["mobile_app"] as Map<*, *>
            return mobileApp["parking_general_information"] as String
        } catch (e: Exception) {
            null
        }
    }
}
