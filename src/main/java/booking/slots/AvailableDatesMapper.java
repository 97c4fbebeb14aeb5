package booking.slots;

import gw.j_2;

import j$.time.LocalDate;

import ru.f_2;

import vv.s_2;
import vv.t_2;

public final class AvailableDatesMapper implements f_2 {
	public final ReviewFlow.Actor actor;
	public final ReviewFlow.State state;

	public AvailableDatesMapper(ReviewFlow.Actor actor, ReviewFlow.State state) {
		this.actor = actor;
		this.state = state;
	}

	@Override // ru.f_2
	public final Object apply(Object input) {
		ReviewFlow.Actor actor = this.actor;
		ReviewFlow.State state = this.state;
		LocalDate nextAvailableDate = (LocalDate) input;
		j_2.e(actor, "this$0");
		j_2.e(state, "$state");
		j_2.e(nextAvailableDate, "nextAvailableDate");
		// When the date's period already equals displayedPeriod, only DateSelected follows the
		// load. Otherwise PeriodChanged comes first, so the period switches before the date inside
		// it is selected.
		return ReviewFlow.Actor.loadTimes(actor, nextAvailableDate, state, null, null, null, true, 28).z(pu.a_2.a()).D(j_2.a(h4.a_2.o(nextAvailableDate), state.displayedPeriod) ? s_2.a(new ReviewFlow.Effect.DateSelected(nextAvailableDate)) : t_2.e(new ReviewFlow.Effect[]{new ReviewFlow.Effect.PeriodChanged(h4.a_2.o(nextAvailableDate)), new ReviewFlow.Effect.DateSelected(nextAvailableDate)}));
	}
}
