/*
 * Gathers the drawable resource ids of the identity screens under one class. Each constant copies
 * an R.drawable id, so renaming a drawable means changing its line here too.
 */
package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** Drawable resource constants of the identity screens. */
public final class DrawableIds {

    /**
     * Constants are kept in character order of their names, so the upper-case ones come first. The
     * two LICENSE_PLATE dividers are separate drawables from licensePlate further down.
     */
    public static final int LICENSE_PLATE_DIVIDER = R.drawable.identity_license_plate_divider;

    public static final int LICENSE_PLATE_SECTION_DIVIDER = R.drawable.identity_license_plate_section_divider;

    /**
     * Most names simply drop the identity_ prefix of the resource, as address maps to
     * identity_address.
     */
    public static final int address = R.drawable.identity_address;

    public static final int birthday = R.drawable.identity_birthday;

    public static final int email = R.drawable.identity_email;

    public static final int errorBackground = R.drawable.identity_error_background;

    public static final int fallback = R.drawable.identity_fallback;

    public static final int firstName = R.drawable.identity_first_name;

    /**
     * The flag constants all follow one pattern: flag_ plus a two-letter code maps to
     * identity_flag_ plus the same code. A new flag needs both its drawable and a line here.
     */
    public static final int flag_ae = R.drawable.identity_flag_ae;

    public static final int flag_at = R.drawable.identity_flag_at;

    public static final int flag_au = R.drawable.identity_flag_au;

    public static final int flag_by = R.drawable.identity_flag_by;

    public static final int flag_ch = R.drawable.identity_flag_ch;

    public static final int flag_cn = R.drawable.identity_flag_cn;

    public static final int flag_cz = R.drawable.identity_flag_cz;

    public static final int flag_de = R.drawable.identity_flag_de;

    public static final int flag_dk = R.drawable.identity_flag_dk;

    public static final int flag_ee = R.drawable.identity_flag_ee;

    public static final int flag_es = R.drawable.identity_flag_es;

    public static final int flag_fi = R.drawable.identity_flag_fi;

    public static final int flag_fr = R.drawable.identity_flag_fr;

    public static final int flag_gb = R.drawable.identity_flag_gb;

    public static final int flag_hk = R.drawable.identity_flag_hk;

    public static final int flag_id = R.drawable.identity_flag_id;

    public static final int flag_ie = R.drawable.identity_flag_ie;

    public static final int flag_it = R.drawable.identity_flag_it;

    public static final int flag_li = R.drawable.identity_flag_li;

    public static final int flag_lt = R.drawable.identity_flag_lt;

    public static final int flag_lv = R.drawable.identity_flag_lv;

    public static final int flag_mo = R.drawable.identity_flag_mo;

    public static final int flag_my = R.drawable.identity_flag_my;

    public static final int flag_no = R.drawable.identity_flag_no;

    public static final int flag_pl = R.drawable.identity_flag_pl;

    public static final int flag_pt = R.drawable.identity_flag_pt;

    public static final int flag_ru = R.drawable.identity_flag_ru;

    public static final int flag_se = R.drawable.identity_flag_se;

    public static final int flag_sg = R.drawable.identity_flag_sg;

    public static final int flag_sk = R.drawable.identity_flag_sk;

    public static final int flag_th = R.drawable.identity_flag_th;

    public static final int flag_tw = R.drawable.identity_flag_tw;

    public static final int flag_ua = R.drawable.identity_flag_ua;

    public static final int flag_us = R.drawable.identity_flag_us;

    /**
     * The remaining constants continue in character order after the flags.
     */
    public static final int gender = R.drawable.identity_gender;

    public static final int interests = R.drawable.identity_interests;

    public static final int lastName = R.drawable.identity_last_name;

    public static final int licensePlate = R.drawable.identity_license_plate;

    /**
     * loginBackground and registration_background use different naming styles. Callers must use
     * each name exactly as declared.
     */
    public static final int loginBackground = R.drawable.identity_login_background;

    public static final int msisdn = R.drawable.identity_msisdn;

    public static final int password = R.drawable.identity_password;

    public static final int registration_background = R.drawable.identity_registration_background;

    public static final int zipCode = R.drawable.identity_zip_code;

    /**
     * The constructor is private because the class only holds constants.
     */
    private DrawableIds() {
    }
}
