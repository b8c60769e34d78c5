/*
 * Returns a context whose resources use the language from the application's locale provider, and
 * makes that locale the JVM default.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import no.dravanor.loyaltyapp.components.pusher.PusherApplication
import java.util.Locale

fun Context.withForcedLocale(): Context {
    // Requires the application context to be a PusherApplication, or the cast throws.
    val language = (applicationContext as PusherApplication).notifier.localeProvider.language

    timber.log.Timber.d("Updating locale with $language")

    val locale = Locale(language)
    Locale.setDefault(locale)

    val configuration = resources.configuration
    // LocaleList exists only from API 24, so older devices get just setLocale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocales(LocaleList(locale))
    }
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return createConfigurationContext(configuration)
}
