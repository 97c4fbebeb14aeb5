/*
 * Checks that thank-you item names map to integer codes, with unknown names rejected, and that
 * reading parcelled strings into a set counts every read while the set drops duplicates.
 */
package booking.thankyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookingItemUtilsTest {

    @Test
    public void thankYouItemNamesMapToTheirCodesAndUnknownNamesAreRejected() {
        assertEquals(1, BookingItemUtils.parseItemType("BarberAndMainService"));
        assertEquals(14, BookingItemUtils.parseItemType("PaymentTextInfoItem"));
        // An unknown name throws instead of mapping to some default code.
        assertThrows(IllegalArgumentException.class, () -> BookingItemUtils.parseItemType("tip"));
    }

    @Test
    public void readingAParcelledDuplicateKeepsTheSetUnchanged() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("Tip");
        parcel.writeString("Tip");
        parcel.setDataPosition(0);
        LinkedHashSet<String> set = new LinkedHashSet<>();
        // The running size goes in and comes back out, so starting at 0 the first read of "Tip"
        // returns 1 and the second, fed that 1, returns 2, while the set keeps one entry.
        int size = BookingItemUtils.readStringIntoSet(parcel, set, 0, 1);
        size = BookingItemUtils.readStringIntoSet(parcel, set, size, 1);
        assertEquals(2, size);
        assertEquals(1, set.size());
        parcel.recycle();
    }
}
