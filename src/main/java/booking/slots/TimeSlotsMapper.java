package booking.slots;

import app.choosetime.TimeBlock;

import av.z_2;

import com.privovik.squire.data.network.responses.Time;

import gw.j_2;

import java.util.Iterator;
import java.util.UUID;

import ru.f_2;

import stdlib.core.k_2;

import vv.b0_2;

public final class TimeSlotsMapper implements f_2 {
	public final boolean autoSelect;
	public final ReviewFlow.State state;

	public TimeSlotsMapper(boolean autoSelect, ReviewFlow.State state) {
		this.autoSelect = autoSelect;
		this.state = state;
	}

	@Override // ru.f_2
	public final Object apply(Object input) {
		nu.j_2 effects;
		boolean autoSelect = this.autoSelect;
		ReviewFlow.State state = this.state;
		ReviewFlow.Result.TimesLoaded result = (ReviewFlow.Result.TimesLoaded) input;
		j_2.e(state, "$state");
		j_2.e(result, "it");
		// Loaded is always the first effect, whether or not a slot ends up selected.
		ReviewFlow.Effect.Loaded loaded = new ReviewFlow.Effect.Loaded(result.schedule, result.timeBlocks);
		// The candidate is taken from the whole schedule. It is kept only if its time matches the
		// first free block.
		k_2<Time, UUID> selected = b0_2.G(result.schedule.slots);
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
		k_2<Time, UUID> firstAvailable = timeBlock == null || timeBlock.slots == null ? null : b0_2.G(timeBlock.slots);
		// Without autoSelect, or when every block has no slots, only Loaded is emitted and the
		// current selection stays as it is.
		if (!autoSelect || firstAvailable == null) {
			z_2 effectHolder = new z_2(loaded);
			return effectHolder;
		}
		Time time = firstAvailable.c;
		Time time2 = selected == null ? null : selected.c;
		// If the times match, the schedule's pair, including its UUID, is kept. Otherwise the
		// first free block's pair replaces it.
		if (!j_2.a(time, time2)) {
			selected = firstAvailable;
		}
		ReviewFlow.Effect.SlotSelected slotSelected = new ReviewFlow.Effect.SlotSelected(selected);
		// Only the initial state also emits SelectionApplied, after the slot is selected.
		if (state.isInitial) {
			effects = nu.j_2.v(loaded, slotSelected, ReviewFlow.Effect.SelectionApplied.INSTANCE);
		} else {
			effects = nu.j_2.u(loaded, slotSelected);
		}
		j_2.d(effects, "{\n            val select\u2026           }\n\n          }");
		return effects;
	}
}
