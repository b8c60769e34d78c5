/*
 * Flattens a SystemInformation snapshot into a string-keyed map of device and app attributes for
 * tracking. buildParams reads every property again on each call, so changes to permissions or
 * connectivity show up in the next map it returns.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.session

import java.util.HashMap

class SystemInfoParams(private val systemInfo: SystemInformation) {
    fun buildParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["app_version"] = systemInfo.appVersion
        params["os_version"] = systemInfo.osVersion
        params["platform"] = "android"
        params["wifi_enabled"] = systemInfo.isWifiEnabled
        params["bluetooth_enabled"] = systemInfo.isBluetoothEnabled
        params["push_enabled"] = systemInfo.areNotificationsEnabled()
        params["location_enabled"] = systemInfo.isLocationEnabled
        params["location_mode"] = systemInfo.locationMode

        // ip_address is left out of the map entirely when no address is found, rather than stored
        // as null.
        systemInfo.ipAddress?.let {
            // Drop the interface scope suffix (e.g. "%wlan0") from IPv6 addresses
            val parts = it.split("%".toPattern(), 2).toTypedArray()
            // With a limit of 2, the split always yields at least one part, so an address without
            // "%" passes through whole; "fe80::1%wlan0" becomes "fe80::1".
            params["ip_address"] = parts[0]
        }

        val screenSize = systemInfo.displayMetrics2
        params["screen_height"] = screenSize.heightPixels
        params["screen_width"] = screenSize.widthPixels
        params["screen_dpi"] = screenSize.densityDpi

        return params
    }

}
