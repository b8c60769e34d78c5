package no.dravanor.loyaltyapp.components.pusher.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * A class, which represents Member Device Information content.
 */
public class AppTokenRequest {

    @f.e.c.x.a
    @SerializedName("token")
    private String appToken;

    @f.e.c.x.a
    @SerializedName("platform")
    private String appPlatform;

    @f.e.c.x.a
    @SerializedName("app_installation_id")
    private String appInstallationId;

    @f.e.c.x.a
    @SerializedName("firebase_project_slug")
    private String firebaseProjectSlug;

    public AppTokenRequest(String appToken, String appInstallationId, String firebaseProjectSlug) {
        this.appToken = appToken;
        appPlatform = "android";
        this.appInstallationId = appInstallationId;
        this.firebaseProjectSlug = firebaseProjectSlug;
    }

    public AppTokenRequest() {}

}
