/*
 * JSON body for the app-token POST; with PusherModule's Gson, only the @Expose fields are written,
 * under their @SerializedName keys.
 */
package no.dravanor.loyaltyapp.components.pusher.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class, which represents Member Device Information content.
 */
public class AppTokenRequest {

    @Expose
    @SerializedName("token")
    private String appToken;

    @Expose
    @SerializedName("platform")
    private String appPlatform;

    @Expose
    @SerializedName("app_installation_id")
    private String appInstallationId;

    @Expose
    @SerializedName("firebase_project_slug")
    private String firebaseProjectSlug;

    public AppTokenRequest(String appToken, String appInstallationId, String firebaseProjectSlug) {
        this.appToken = appToken;
        // The platform is not a parameter, so every request built by this constructor reports
        // android.
        appPlatform = "android";
        this.appInstallationId = appInstallationId;
        this.firebaseProjectSlug = firebaseProjectSlug;
    }

    /**
     * Leaves all four fields null, and serializeNulls writes them as null.
     */
    public AppTokenRequest() {}

}
