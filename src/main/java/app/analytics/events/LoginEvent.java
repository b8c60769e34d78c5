/*
 * Analytics event keys for login, registration, profile, consents and related screens. Each
 * constant stores a fixed key string, set once in the constructor and returned by getKey.
 */
package app.analytics.events;

public enum LoginEvent {
    LoginSkipped("login:skipped"),
    LoginSuccessGuest("login:success:guest"),
    LoginSuccess("login:success"),
    RegistrationSuccess("registration:success"),
    ProfileUpdated("profile:updated"),
    ProfileLogout("profile:logout"),
    ConsentsSuccess("consents:success"),
    ConsentsFailure("consents:failure"),
    ConsentsScreenOpen("consents:screen_open"),
    ConsentsDismiss("consents:dismiss"),
    LoginOpen("login:open"),
    MemberCardOpen("member_card:open"),
    ProfileOpen("profile:open"),
    InterestsOpen("interests:open"),
    LoginFailed("login:failed"),
    LoginUserMissing("login:user_missing"),
    LoginUserExists("login:user_exists"),
    TermsOpen("terms:open"),
    RegistrationInvalidForm("registration:invalid_form"),
    RegistrationFailed("registration:failed");

    LoginEvent(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Keys take the form area:action, except one three-part key for guest login. getKey returns
     * this string, not the constant name, so renaming a constant leaves the returned key
     * unchanged.
     */
    private final String key;
}
