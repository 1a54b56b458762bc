/*
 * Pins down AccountValidator and AmountFormatter: which mobile numbers and emails pass,
 * two-decimal amounts, and masking of names, phones, emails and card numbers. Each test is a table
 * of inputs with expected outputs.
 */
package com.gallazo.app.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AccountValidator and AmountFormatter, as the sign-in and wallet screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AccountFormatTest {

    @Test
    public void mobileNumbers() {
        assertTrue(AccountValidator.isMobile("13800000001"));
        // Spaces around the number are accepted by isValid; a leading "12", ten digits or null are
        // refused.
        assertTrue(AccountValidator.isValid(" 19912345678 "));
        assertFalse(AccountValidator.isMobile("12800000001"));
        assertFalse(AccountValidator.isValidMobile("1380000000"));
        assertFalse(AccountValidator.isPhoneNumber(null));
    }

    @Test
    public void emails() {
        assertTrue(AccountValidator.isEmail("li.lei@example.com"));
        assertFalse(AccountValidator.isValidEmail("li.lei@example"));
        assertFalse(AccountValidator.isEmail(""));
    }

    @Test
    public void amountsHaveTwoDecimals() {
        assertEquals("12.50", AmountFormatter.formatAmount(12.5f));
        assertEquals("0.00", AmountFormatter.format(0f));
    }

    @Test
    public void accountsAreMasked() {
        // Masking keeps only the last character of a name, the first three and last four digits of
        // a phone number, the first four characters of an email's local part with its domain, and
        // the last four digits of a long card number. Null gives null.
        assertEquals("**梅", AmountFormatter.formatAccountName("韩梅梅"));
        assertEquals("138****0001", AmountFormatter.formatAccountNo("13800000001"));
        assertEquals("li.****@example.com", AmountFormatter.formatAccountNo("li.lei@example.com"));
        assertEquals("****6789", AmountFormatter.formatAccountNo("6222000123456789"));
        assertNull(AmountFormatter.formatAccountNo(null));
    }
}
