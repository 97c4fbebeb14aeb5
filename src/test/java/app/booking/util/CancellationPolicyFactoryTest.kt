package app.booking.util

import java.time.Instant
import java.time.ZonedDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CancellationPolicyFactoryTest {

    private val start = Date.from(Instant.parse("2024-05-01T14:00:00Z"))

    /** The last cancellation time is the start in the shop's zone less the barber's advance minutes. */
    @Test
    fun lastCancellationTimeIsTheStartLessTheAdvanceMinutesInTheShopZone() {
        val policy = CancellationPolicyFactory.create(start, "America/Chicago", true, 120)

        assertEquals(ZonedDateTime.parse("2024-05-01T07:00:00-05:00[America/Chicago]"), policy!!.zonedDateTime)
    }

    /** No start chosen yet, or a barber whose customers can't cancel: no policy. */
    @Test
    fun noPolicyWithoutStartOrWhenCustomersCannotCancel() {
        assertNull(CancellationPolicyFactory.create(null, "America/Chicago", true, 120))
        assertNull(CancellationPolicyFactory.create(start, "America/Chicago", false, 120))
    }
}
