package app.choosetime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes each calendar month scroll on as a CalendarMonthChanged event.
 */
public final class MonthScrollHandler implements Function1<ms.b_2, Unit> {

  public final AppointmentPicker owner;

  public MonthScrollHandler(AppointmentPicker owner) {
    this.owner = owner;
  }

  @Override public Unit invoke(ms.b_2 month) {
    owner.events.accept(
        new AppointmentContract.Event.CalendarMonthChanged(month.c));
    return Unit.INSTANCE;
  }
}
