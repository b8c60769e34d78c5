/*
 * Gathers device, OS, app and connectivity facts for the session tracker from an Android Context.
 * OS version, app version name and display metrics are read once in init. The other properties
 * query system services on each access and return null, false or "UNKNOWN" when a permission,
 * service or setting is unavailable, instead of throwing. The Wi-Fi and IP address getters both
 * check ACCESS_NETWORK_STATE first.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.session

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics

import androidx.core.app.NotificationManagerCompat

import java.net.NetworkInterface
import java.net.SocketException

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker

import timber.log.Timber

class SystemInformation(private val context: Context) {
    val osVersion: String
    val appVersion: String?
    val displayMetrics2: DisplayMetrics

    init {
        // releaseVersion stays null if the package lookup fails, so appVersion is nullable.
        var releaseVersion: String? = null
        val manager = context.packageManager
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            releaseVersion = info.versionName
            val buildNumber = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("System information constructed with a context that apparently doesn't exist.")
        }
        osVersion = Build.VERSION.RELEASE
        appVersion = releaseVersion
        displayMetrics2 = context.resources.displayMetrics
    }

    /**
     * Null means ACCESS_NETWORK_STATE is not granted, which keeps "unknown" distinct from false.
     * Otherwise the result comes from NetworkConnectivityChecker.isOnlineWith, with
     * isWifiConnected as the test.
     */
    val isWifiEnabled: Boolean?
        get() = if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            null
        } else NetworkConnectivityChecker.isOnlineWith(context) { networkInfo: NetworkInfo -> isWifiConnected(networkInfo) }

    val locationMode: String
        get() {
            // Any value outside 0 to 3, and any failure reading the secure setting
            // (Settings.Secure.getInt throws when the key is absent), yields UNKNOWN.
            val localizationMode = "UNKNOWN"
            try {
                return when (Settings.Secure.getInt(context.contentResolver, "location_mode")) {
                    0 -> "LOCATION_MODE_OFF"
                    1 -> "LOCATION_MODE_SENSORS_ONLY"
                    2 -> "LOCATION_MODE_BATTERY_SAVING"
                    3 -> "LOCATION_MODE_HIGH_ACCURACY"
                    else -> localizationMode
                }
            } catch (error: Exception) {
                return localizationMode
            }
        }

    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Null means either that no default adapter exists or that the state could not be read.
     * SecurityException covers a missing Bluetooth permission, and NoClassDefFoundError covers
     * BluetoothAdapter not being loadable at runtime.
     */
    val isBluetoothEnabled: Boolean?
        get() = try {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null) adapter.isEnabled else null
        } catch (error: SecurityException) {
            null
        } catch (error: NoClassDefFoundError) {
            null
        }

    val isLocationEnabled: Boolean
        get() {
            // True only when the GPS and network providers are both enabled. A missing service or
            // any exception leaves the default of false.
            var isEnabled = false
            try {
                val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isEnabled = (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            } catch (_: Exception) {
            }
            return isEnabled
        }
    val ipAddress: String?
        get() {
            // Without ACCESS_NETWORK_STATE, or when enumerating interfaces throws SocketException,
            // the result is null.
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    // Returns the first non-loopback address in enumeration order across all
                    // interfaces, which can be IPv4 or IPv6. IPv6 forms may carry a %scope suffix,
                    // which SystemInfoParams strips.
                    while (networkInterfaces.hasMoreElements()) {
                        val networkInterface = networkInterfaces.nextElement()
                        val inetAddresses = networkInterface.inetAddresses
                        while (inetAddresses.hasMoreElements()) {
                            val address = inetAddresses.nextElement()
                            if (!address.isLoopbackAddress) {
                                return address.hostAddress.toString()
                            }
                        }
                    }
                } catch (error: SocketException) {
                    Timber.d("ip address not available due to ${error.message}")
                }
            }
            return null
        }

    companion object {
        private fun isWifiConnected(networkInfo: NetworkInfo): Boolean {
            // Only a Wi-Fi network that is also connected counts; a Wi-Fi network that is not
            // connected returns false.
            return networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected
        }
    }
}
