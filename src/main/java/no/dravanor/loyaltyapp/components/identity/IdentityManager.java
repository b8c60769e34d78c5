package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.interests.Interest;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.profile.Gender;
import no.dravanor.loyaltyapp.components.identity.session.IdentifierType;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

/**
 * Singleton API class for Identity use.
 * Used in loyalty apps.
 */
public class IdentityManager implements SessionController {
    /**
     * Every getter and setter reads or writes AuthPreferences through the stored context. No
     * values are cached here.
     */
    private final Context context;
    private final CountryRepository countryRepository; // Needed to parse the MobileNumber

    private static IdentityManager instance;

    protected IdentityManager(Context context, CountryRepository msisdnParser) {
        this.context = context;
        this.countryRepository = msisdnParser;
    }

    /**
     * Retrieves an instance of the IdentityManager.
     *
     * @param context   Used to access the stored preferences
     * @param msisdnParser  Used for parsing MobileNumbers
     * @return IdentityManager instance
     */
    public static synchronized IdentityManager getInstance(Context context, CountryRepository msisdnParser){
        // Null arguments are rejected on every call, even after the instance exists.
        if(context == null || msisdnParser == null) {
            throw new NullPointerException("Context or msisdnParser should not be NULL!");
        }
        // Only the first call's context and msisdnParser are kept. Later calls ignore their
        // arguments apart from the null check.
        if (instance == null) {
            instance = new IdentityManager(context, msisdnParser);
        }
        return instance;
    }

    /**
     * Check if user is logged in.
     *
     * @return True if user is logged in.
     */
    public boolean isLoggedIn() {
        // Being logged in depends on a stored refresh token. An access token alone does not count.
        return getRefreshToken() != null;
    }

    /**
     * Check if there is a stored access token to call the API with.
     *
     * @return True if the session can be used.
     */
    public boolean isSessionValid() {
        return getAccessToken() != null;
    }

    /**
     * The number on the member card: the member id of the logged in member.
     *
     * @return card number, or null if nobody is logged in.
     */
    public String getCardNumber() {
        int memberId = getMemberId();
        // A member id of 0 means no member. For example, id 0 gives null and id 1234 gives "1234".
        return isLoggedIn() && memberId != 0 ? String.valueOf(memberId) : null;
    }

    public int getAccessTokenExpiresInSeconds() {
        return AuthPreferences.getAccessTokenExpiresIn(context);
    }

    public String getAccessToken() {
        return AuthPreferences.getAccessToken(context);
    }

    public IdentifierType getAccountType() {
        return AuthPreferences.getAccountType(context);
    }

    public String getEmail() {
        return AuthPreferences.getEmail(context);
    }

    public int getMemberId() {
        return AuthPreferences.getMemberId(context);
    }

    public LoginCredentials getLoginCredentials() {
        return AuthPreferences.getMobileNumber(context, countryRepository);
    }

    /**
     * Returns the current session info.
     */
    @Override
    public SessionInfo getSession() {
        // Session info is built from this manager's stored values on each call.
        return CredentialsFactory.createCredentials(this);
    }

    /**
     * Clears stored session data.
     */
    @Override
    public void clear() {
        AuthPreferences.clear(context);
    }

    /**
     * Returns the stored refresh token.
     */
    public String getRefreshToken() {
        return AuthPreferences.getRefreshToken(context);
    }

    /**
     * Recover user's birthday.
     *
     * @return user's birthday.
     */
    public Date getUserBirthday() {
        return AuthPreferences.getUserBirthday(context);
    }

    /**
     * Stores the user's name.
     *
     * @param name user's name.
     */
    public void setName(String name) {
        AuthPreferences.saveUserName(context, name);
    }

    /**
     * Recovers user's name.
     *
     * @return user's name.
     */
    public String getUserName() {
        return AuthPreferences.getUserName(context);
    }

    public void setFullName(String firstName, String lastName) {

        // Joins the non-empty parts with one space. ("Ann","Lee") gives "Ann Lee", ("","Lee")
        // gives "Lee", and two empty parts give "". Null arguments throw.
        String fullName = "";
        if (!firstName.isEmpty()) fullName += firstName;
        if (!lastName.isEmpty()) fullName += (firstName.isEmpty() ? "" : " ") + lastName;

        setName(fullName);
    }

    public void saveInterests(List<Interest> interests) {
        AuthPreferences.saveInterests(context, interests);
    }

    public void saveAvailableInterests(List<Interest> interests) {
        AuthPreferences.saveAvailableInterests(context, interests);
    }

    public void saveAvailableGenders(List<Gender> genders) {
        AuthPreferences.saveAvailableGenders(context, genders);
    }

    public void saveProfile(Date dateOfBirth, String gender, String street, String postalCode) {
        AuthPreferences.saveProfile(context, dateOfBirth, gender, street, postalCode);
    }

    public void saveBirthday(Date dateOfBirth) {
        AuthPreferences.saveBirthday(context, dateOfBirth);
    }

    public void saveMobileCredentials(LoginCredentials credentials, String token, String sessionInfo,
                                      int authId, int userId) {
        AuthPreferences.saveMobileCredentials(context, credentials, token, sessionInfo, authId, userId);
    }

    public void saveEmailCredentials(String userName, String token, String sessionInfo,
                                     int authId, int userId) {
        AuthPreferences.saveEmailCredentials(context, userName, token, sessionInfo, authId, userId);
    }

    public void saveMobileNumber(String mobileNumber) {
        AuthPreferences.saveMobileNumber(context, mobileNumber);
    }

    public void saveEmail(String email) {
        AuthPreferences.saveEmail(context, email);
    }

    public void setAddress(String userId, String token) {
        // Stores the userId and token through saveTokens.
        AuthPreferences.saveTokens(context, userId, token);
    }
}
