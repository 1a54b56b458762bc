package com.gallazo.app.android.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Checks of what users type as phone numbers and e-mail addresses. */
public class AccountValidator {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isMobile(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    /** Same as isMobile. */
    public static boolean isValidMobile(String text) {
        return isMobile(text);
    }

    /** Same as isMobile. */
    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    /** Same as isMobile: a phone number the captcha can be sent to. */
    public static boolean isValid(String text) {
        return isMobile(text);
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    /** Same as isEmail. */
    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }
}
