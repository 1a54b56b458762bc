package com.gallazo.app.android.util;

import android.text.TextUtils;

import java.util.Locale;

/** Money amounts and withdraw accounts as shown in the wallet. */
public class AmountFormatter {

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String formatAmount(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** Same as formatAmount. */
    public static String format(float amount) {
        return formatAmount(amount);
    }

    /** The account holder's name with all but the last character hidden; null for none. */
    public static String formatAccountName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    /**
     * The account number with its middle hidden: an e-mail keeps its first three characters and
     * the domain, a phone number its first three and last four digits, anything else its last four
     * characters. Null for none.
     */
    public static String formatAccountNo(String accountNo) {
        if (TextUtils.isEmpty(accountNo)) {
            return null;
        }
        if (AccountValidator.isEmail(accountNo)) {
            int at = accountNo.indexOf('@');
            return accountNo.substring(0, Math.min(3, at)) + "****" + accountNo.substring(at);
        }
        if (AccountValidator.isPhoneNumber(accountNo)) {
            return accountNo.substring(0, 3) + "****" + accountNo.substring(7);
        }
        if (accountNo.length() <= 4) {
            return accountNo;
        }
        return "****" + accountNo.substring(accountNo.length() - 4);
    }
}
