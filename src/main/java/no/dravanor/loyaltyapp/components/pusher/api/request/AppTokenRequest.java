package no.dravanor.loyaltyapp.components.pusher.api.request;

import f.e.c.x.c_2;

/**
 * A class, which represents Member Device Information content.
 */
public class AppTokenRequest {

    @f.e.c.x.a
    @c_2("token")
    private String appToken;

    @f.e.c.x.a
    @c_2("platform")
    private String appPlatform;

    @f.e.c.x.a
    @c_2("app_installation_id")
    private String appInstallationId;

    @f.e.c.x.a
    @c_2("firebase_project_slug")
    private String firebaseProjectSlug;

    public AppTokenRequest(String appToken, String appInstallationId, String firebaseProjectSlug) {
        this.appToken = appToken;
        appPlatform = "android";
        this.appInstallationId = appInstallationId;
        this.firebaseProjectSlug = firebaseProjectSlug;
    }

    public AppTokenRequest() {}

}
