package com.zenronix.loyaltyapp.app;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings (base URLs, club slug, keys, flags) from its one settings resource, res/raw/settings.properties.
 * A Java system property of the same name overrides a value, so a run can point the app elsewhere.
 * Loaded by App when it starts; the modules that build each component's configuration read it.
 */
public final class Settings {
    private static Settings current;

    private final Properties values = new Properties();
    private final String versionName;

    private Settings(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = null;
        }
        versionName = version == null ? "0" : version;
        try (InputStream in = context.getResources().openRawResource(R.raw.settings)) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the app's settings", e);
        }
    }

    /** Reads the settings resource; the settings every module reads from then on. */
    public static synchronized Settings load(Context context) {
        current = new Settings(context);
        return current;
    }

    /** The settings App loaded when it started. */
    public static synchronized Settings get() {
        if (current == null) {
            throw new IllegalStateException("The settings are read when App starts");
        }
        return current;
    }

    /** The value of a setting; a system property of the same name wins over the resource. */
    public String get(String name) {
        String value = System.getProperty(name, values.getProperty(name));
        if (value == null) {
            throw new IllegalStateException("No setting " + name + " in res/raw/settings.properties");
        }
        return value.trim();
    }

    public int getInt(String name) {
        return Integer.parseInt(get(name));
    }

    /** The app's version (the manifest's versionName), as the version check sends it. */
    public String getVersionName() {
        return versionName;
    }

    /** The API server's address without a trailing slash. */
    public String getApiBaseUrl() {
        return trimSlash(get("api_base_url"));
    }

    public String getTranslatorApiBaseUrl() {
        return trimSlash(get("translator_api_base_url"));
    }

    public String getLoyaltyClub() {
        return get("loyalty_club");
    }

    public String getClientAuthorization() {
        return get("client_authorization");
    }

    public String getApiKey() {
        return get("api_key");
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
