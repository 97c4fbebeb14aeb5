package app.schedule.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.choosetime.ChooseTimeContract;
import app.choosetime.ReviewFlow;

import com.privovik.entities.Service;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;

import org.junit.Test;

public class ScheduleInputMapperTest {

    @Test
    public void theBookingChoiceAndARescheduleStartTheChooserOnToday() {
        ReviewFlow.Event.Initialize booking = (ReviewFlow.Event.Initialize) ScheduleInputMapper.INSTANCE.invoke(
                new ChooseTimeContract.Input.Setup("shop-1", null, "America/Denver",
                        Collections.<Service>emptySet(), true));
        assertEquals(LocalDate.now(ZoneId.of("America/Denver")), booking.date);
        assertEquals("America/Denver", booking.timeZone);
        assertEquals("shop-1", booking.shop.getId());
        assertNull(booking.barber);

        ReviewFlow.Event.Initialize reschedule = (ReviewFlow.Event.Initialize) ScheduleInputMapper.INSTANCE.invoke(
                new ChooseTimeContract.Input.SetData("shop-2", "barber-2", "America/New_York", "appointment-2",
                        Collections.<Service>emptyList(), true));
        assertEquals("shop-2", reschedule.shop.getId());
        assertEquals("barber-2", reschedule.barber.getId());
        assertEquals("America/New_York", reschedule.timeZone);
    }
}
