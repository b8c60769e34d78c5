/*
 * Stores and reads the signed-in account through static helpers over the private "pref_auth"
 * SharedPreferences file. It holds tokens, account type, email or mobile number, member and person
 * ids, profile fields, and gender and interest lists serialised with Gson. Every read and write
 * goes through getPrefs, so all keys share one file and the "pref_auth." prefix. Single-key writes
 * use apply, which queues them asynchronously. clear commits synchronously.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.interests.Interest;
import no.dravanor.loyaltyapp.components.identity.profile.Gender;
import no.dravanor.loyaltyapp.components.identity.session.IdentifierType;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

/**
 * Authentication state preferences API.
 */
public class AuthPreferences {
	/**
	 * Used both to write and to parse the stored birthday, so a date is kept as text such as
	 * "1990-03-07", with no time part.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

	static String getAccessToken(Context context) {
		return getString(context, "pref_auth.access_token", null);
	}

	static IdentifierType getAccountType(Context context) {
		String string = getString(context, "pref_auth.account_type", null);
		return IdentifierType.Companion.parse(string);
	}

	private static SharedPreferences getPrefs(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, which limits the file to this app.
		return context.getSharedPreferences("pref_auth", 0);
	}

	static String getEmail(Context context) {
		return getString(context, "pref_auth.email", null);
	}

	static int getMemberId(Context context) {
		// Returns 0 when no member id has been saved or after clear.
		return getInt(context, "pref_auth.member_id", 0);
	}

	public static LoginCredentials getMobileNumber(Context context, CountryRepository countryRepository) {
		// Reads the string stored under the mobile number key by saveMobileNumber or
		// saveMobileCredentials and passes it to countryRepository.getByLanguageCode. When nothing
		// is stored, it returns null without calling the repository.
		String countryCode = getString(context, "pref_auth.mobile_number", null);
		return countryCode == null ? null : countryRepository.getByLanguageCode(countryCode);
	}

	private static int getInt(Context context, String key, int defValue) {
		return getPrefs(context).getInt(key, defValue);
	}

	private static String getString(Context context, String key, String defValue) {
		return getPrefs(context).getString(key, defValue);
	}

	static int getAccessTokenExpiresIn(Context context) {
		// Returns 0 when unset, and no method here writes this key.
		return getInt(context, "pref_auth.expires_in", 0);
	}

	static String getRefreshToken(Context context) {
		return getString(context, "pref_auth.refresh_token", null);
	}


	static Date getUserBirthday(Context context) {
		// Returns null when no birthday is stored or the text does not match yyyy-MM-dd. A parse
		// failure is only printed, not rethrown.
		Date result = null;
		String string = getString(context, "pref_auth.user_birthday", null);
		if (string != null) {
			try {
				result = DATE_FORMAT.parse(string);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	static String getUserName(Context context) {
		// When the combined name is empty, joins the legacy first-name and last-name keys and
		// saves the result, so later calls read it directly. Example: first "X" and last "Y" give
		// "X Y". Only last "Y" gives "Y", with no leading space. Both empty stores and returns "".
		String userName = getString(context, "pref_auth.user_name", "");
		if (userName.isEmpty()) {
			String firstName = getString(context, "pref_auth.user_first_name", "");
			String lastName = getString(context, "pref_auth.user_last_name", "");
			if (!firstName.isEmpty()) {
				userName += firstName;
			}
			if (!lastName.isEmpty()) {
				if (!firstName.isEmpty()) userName += " ";
				userName += lastName;
			}
			putString(context, "pref_auth.user_name", userName);
		}

		// Clear old keys
		putString(context, "pref_auth.user_first_name", "");
		putString(context, "pref_auth.user_last_name", "");

		return userName;
	}

	public static void clear(Context context) {
		// Removes the keys written by the save methods in a single editor. commit writes
		// synchronously, so the data is gone when this returns, unlike the apply used by putInt
		// and putString.
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.remove("pref_auth.account_type");
		editor.remove("pref_auth.access_token");
		editor.remove("pref_auth.refresh_token");
		editor.remove("pref_auth.mobile_number");
		editor.remove("pref_auth.email");
		editor.remove("pref_auth.member_id");
		editor.remove("pref_auth.user_name");
		editor.remove("pref_auth.user_birthday");
		editor.remove("pref_auth.gender_api_name");
		editor.remove("pref_auth.gender_display_name");
		editor.remove("pref_auth.available_genders");
		editor.remove("pref_auth.interests");
		editor.remove("pref_auth.available_interests");
		editor.remove("pref_auth.person_id");
		editor.remove("pref_auth.expires_in");
		editor.commit();
	}

	private static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt(key, value);
		editor.apply();
	}

	/**
	 * Each call opens its own editor and applies it, so the multi-key saves below issue one apply
	 * per key rather than a single batch.
	 */
	private static void putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putString(key, value);
		editor.apply();
	}

	static void saveAvailableGenders(Context context, List<Gender> availableGenders) {
		String json = new Gson().toJson(availableGenders);
		putString(context, "pref_auth.available_genders", json);
	}

	static void saveAvailableInterests(Context context, List<Interest> availableInterests) {
		String json = new Gson().toJson(availableInterests);
		putString(context, "pref_auth.available_interests", json);
	}

	/**
	 * Marks the account as EMAIL and saves its tokens and ids. A mobile number saved earlier stays
	 * in place.
	 */
	static void saveEmailCredentials(Context context, String email, String refreshToken, String accessToken, int memberId, int personId) {
		putString(context, "pref_auth.account_type", IdentifierType.EMAIL.toString());
		putString(context, "pref_auth.email", email);
		putString(context, "pref_auth.refresh_token", refreshToken);
		putString(context, "pref_auth.access_token", accessToken);
		putInt(context, "pref_auth.member_id", memberId);
		putInt(context, "pref_auth.person_id", personId);
	}

	/**
	 * Same as saveEmailCredentials but for an MSISDN account. userId must be non-null because its
	 * msisdn is read, and an email saved earlier stays in place.
	 */
	static void saveMobileCredentials(Context context, LoginCredentials userId, String refreshToken, String accessToken, int memberId, int personId) {
		putString(context, "pref_auth.account_type", IdentifierType.MSISDN.toString());
		putString(context, "pref_auth.mobile_number", userId.getMsisdn());
		putString(context, "pref_auth.refresh_token", refreshToken);
		putString(context, "pref_auth.access_token", accessToken);
		putInt(context, "pref_auth.member_id", memberId);
		putInt(context, "pref_auth.person_id", personId);
	}

	static void saveEmail(Context context, String emailId) {
		putString(context, "pref_auth.email", emailId);
	}

	static void saveInterests(Context context, List<Interest> interests) {
		putString(context, "pref_auth.interests", new Gson().toJson(interests));
	}

	static void saveMobileNumber(Context context, String msisdn) {
		putString(context, "pref_auth.mobile_number", msisdn);
	}

	/**
	 * Birthday and name go through saveBirthday and saveUserName, so their null handling and
	 * trimming apply. The gender strings are stored as given.
	 */
	static void saveProfile(Context context, Date birthday, String userName, String genderApiName, String genderDisplayName) {
		saveBirthday(context, birthday);
		saveUserName(context, userName);
		putString(context, "pref_auth.gender_api_name", genderApiName);
		putString(context, "pref_auth.gender_display_name", genderDisplayName);
	}

	static void saveBirthday(Context context, Date birthday) {
		// For a null birthday sBirthday stays null, and putString with null removes the key, so
		// getUserBirthday then returns null.
		String sBirthday = null;
		if (birthday != null) {
			sBirthday = DATE_FORMAT.format(birthday);
		}
		putString(context, "pref_auth.user_birthday", sBirthday);
	}

	static void saveUserName(Context context, String name) {
		// Trims surrounding whitespace, so " X Y " is stored as "X Y". A null name removes the
		// key.
		if (name != null) {
			name = name.trim();
		}
		putString(context, "pref_auth.user_name", name);
	}

	public static void saveTokens(Context context, String accessToken, String refreshToken) {
		putString(context, "pref_auth.refresh_token", refreshToken);
		putString(context, "pref_auth.access_token", accessToken);
	}

}
