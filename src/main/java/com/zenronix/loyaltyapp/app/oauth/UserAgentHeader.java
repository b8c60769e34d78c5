package com.zenronix.loyaltyapp.app.oauth;

import android.content.Context;
import android.os.Build;

import com.zenronix.loyaltyapp.app.Settings;

/** The X-User-Agent value the app sends to the club's API: the settings' agent name, the app's version and Android's. */
public final class UserAgentHeader {
    private final String value;

    public UserAgentHeader(Context context) {
        Settings settings = Settings.get();
        this.value = settings.get("user_agent") + "/" + settings.getVersionName() + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
