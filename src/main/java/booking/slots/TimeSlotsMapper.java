/*
 * Turns a TimesLoaded result into booking effects. Loaded, with the schedule and time blocks,
 * always comes first; a SlotSelected follows when autoSelect is on and some time block has slots.
 * In the initial state, SelectionApplied is appended after them.
 */
package booking.slots;

import app.choosetime.ReviewFlow;
import app.choosetime.TimeBlock;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.privovik.squire.data.network.responses.Time;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.UUID;

import io.reactivex.functions.Function;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;

public final class TimeSlotsMapper implements Function {
	public final boolean autoSelect;
	public final ReviewFlow.State state;

	public TimeSlotsMapper(boolean autoSelect, ReviewFlow.State state) {
		this.autoSelect = autoSelect;
		this.state = state;
	}

	@Override // ru.f_2
	public final Object apply(Object input) {
		Observable effects;
		boolean autoSelect = this.autoSelect;
		ReviewFlow.State state = this.state;
		ReviewFlow.Result.TimesLoaded result = (ReviewFlow.Result.TimesLoaded) input;
		Intrinsics.checkNotNullParameter(state, "$state");
		Intrinsics.checkNotNullParameter(result, "it");
		ReviewFlow.Effect.Loaded loaded = new ReviewFlow.Effect.Loaded(result.schedule, result.timeBlocks);
		// The schedule's first slot is the default choice; it is null when the schedule has no
		// slots.
		Pair<Time, UUID> selected = CollectionsKt.firstOrNull(result.schedule.slots);
		Iterator<TimeBlock> iterator = result.timeBlocks.iterator();
		TimeBlock next = null;
		// first time block that still has free slots
		while (true) {
			if (!iterator.hasNext()) {
				next = null;
				break;
			}
			next = iterator.next();
			if (!next.slots.isEmpty()) {
				break;
			}
		}
		TimeBlock timeBlock = next;
		// The loop only stops on a block whose slot list is not empty, so first cannot meet an
		// empty list here.
		Pair<Time, UUID> firstAvailable = timeBlock == null || timeBlock.slots == null ? null : CollectionsKt.first(timeBlock.slots);
		// When auto-selection is off, or no block holds a slot, only Loaded is emitted.
		if (!autoSelect || firstAvailable == null) {
			ObservableJust effectHolder = new ObservableJust(loaded);
			return effectHolder;
		}
		Time time = firstAvailable.getFirst();
		Time time2 = selected == null ? null : selected.getFirst();
		// Slots are compared by Time only, and a match keeps the schedule's own pair. For example,
		// a schedule starting at 9:00 and a first free block slot at 10:00 select the 10:00 pair.
		if (!Intrinsics.areEqual(time, time2)) {
			selected = firstAvailable;
		}
		ReviewFlow.Effect.SlotSelected slotSelected = new ReviewFlow.Effect.SlotSelected(selected);
		if (state.isInitial) {
			effects = Observable.just(loaded, slotSelected, ReviewFlow.Effect.SelectionApplied.INSTANCE);
		} else {
			effects = Observable.just(loaded, slotSelected);
		}
		Intrinsics.checkNotNullExpressionValue(effects, "{\n            val select\u2026           }\n\n          }");
		return effects;
	}
}
