/*
 * Reports each month the calendar scrolls to as a CalendarMonthChanged event in the picker's
 * relay, returning Unit as the Kotlin callback requires.
 */
package app.choosetime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.kizitonwose.calendarview.model.CalendarMonth;

public final class MonthScrollHandler implements Function1<CalendarMonth, Unit> {

  public final AppointmentPicker owner;

  public MonthScrollHandler(AppointmentPicker owner) {
    this.owner = owner;
  }

  @Override public Unit invoke(CalendarMonth month) {
    owner.events.accept(
        new AppointmentContract.Event.CalendarMonthChanged(month.getYearMonth()));
    return Unit.INSTANCE;
  }
}
