/*
 * Given the next date with availability, emits the effects that move the calendar to that date,
 * followed by the effects of loading its times. If the date's month equals the displayed period,
 * only DateSelected comes first; otherwise PeriodChanged to that month comes before it. For
 * example, a date in the month after the shown one yields PeriodChanged, then DateSelected, then
 * the loadTimes output.
 */
package booking.slots;

import app.choosetime.ReviewFlow;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.YearMonth;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AvailableDatesMapper implements Function {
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
		Intrinsics.checkNotNullParameter(actor, "this$0");
		Intrinsics.checkNotNullParameter(state, "$state");
		Intrinsics.checkNotNullParameter(nextAvailableDate, "nextAvailableDate");
		// Only the loadTimes results are switched to the main thread; startWith places the
		// calendar effects ahead of them.
		return actor.loadTimes(nextAvailableDate, state, true).observeOn(AndroidSchedulers.mainThread()).startWith(Intrinsics.areEqual(YearMonth.from(nextAvailableDate), state.displayedPeriod) ? CollectionsKt.listOf(new ReviewFlow.Effect.DateSelected(nextAvailableDate)) : CollectionsKt.listOf(new ReviewFlow.Effect[]{new ReviewFlow.Effect.PeriodChanged(YearMonth.from(nextAvailableDate)), new ReviewFlow.Effect.DateSelected(nextAvailableDate)}));
	}
}
