package com.zenronix.loyaltyapp.app.oauth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenronix.loyaltyapp.app.Settings;

/** The X-User-Agent value the app sends to the club's API: the settings' agent name, the app's version and Android's. */
public final class UserAgentHeader {
    private final String value;

    public UserAgentHeader(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        this.value = Settings.get().get("user_agent") + (version == null ? "" : "/" + version)
                + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
