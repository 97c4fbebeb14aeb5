/*
 * Checks the email and phone validators with one valid value each and with malformed, null or
 * empty ones.
 */
package com.privovik.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact checks that sign-in and the booking contact form rely on. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void contactDetailsAreValidatedBeforeTheyAreSent() {
        assertTrue(ViewUtils.isValidEmail("ada@example.com"));
        assertFalse(ViewUtils.isValidEmail("ada@"));
        // A null email must give false instead of throwing.
        assertFalse(ViewUtils.isValidEmail(null));

        assertTrue(ViewUtils.isValidPhone("+44 20 7946 0958"));
        // Too few digits fail, while spaces and a leading plus are accepted.
        assertFalse(ViewUtils.isValidPhone("12"));
        assertFalse(ViewUtils.isValidPhone(""));
    }
}
