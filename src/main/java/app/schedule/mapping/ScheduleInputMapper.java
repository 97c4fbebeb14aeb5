/*
 * Converts choose-time contract inputs into review-flow events. A Loaded input becomes a Loaded
 * event in which every time, in the suggested block and in each barber block, is paired with a
 * fresh random UUID. Setup, SetData and Selected all become Initialize events. The first two start
 * on today's date in the given zone and build shop and barber stubs from ids, while Selected
 * passes its own date and entities through. Any other input type throws
 * NoWhenBranchMatchedException.
 */
package app.schedule.mapping;

import app.choosetime.ChooseTimeContract;
import app.choosetime.RawTimeBlock;
import app.choosetime.TimeBlock;

import app.choosetime.ReviewFlow;

import com.privovik.entities.Barber;
import com.privovik.entities.Shop;
import com.privovik.squire.data.network.responses.Time;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class ScheduleInputMapper implements Function1 {
    public static final ScheduleInputMapper INSTANCE = new ScheduleInputMapper();

    @Override
    public Object invoke(Object o) {
        ChooseTimeContract.Input input = (ChooseTimeContract.Input) o;
        Intrinsics.checkNotNullParameter(input, "input");

        ReviewFlow.Event event;
        if (input instanceof ChooseTimeContract.Input.Loaded) {
            ChooseTimeContract.Input.Loaded loaded = (ChooseTimeContract.Input.Loaded) input;
            // Each time is paired with a fresh random id
            Iterable times = loaded.timeBlock.times;
            // collectionSizeOrDefault only sizes the list: it gives the real size for a
            // Collection, otherwise 10.
            ArrayList slots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(times, 10));
            for (Time time : (Iterable<Time>) times) {
                // New ids are drawn on every call, so the same time in two Loaded inputs gets two
                // different ids. ScheduleStateMapper marks a slot selected by comparing these ids,
                // so ids can only be compared within one load.
                slots.add(new Pair(time, UUID.randomUUID()));
            }
            TimeBlock timeBlock = new TimeBlock(loaded.timeBlock.category, slots);
            Iterable barberBlocks = loaded.barberBlocks;
            ArrayList<TimeBlock> blocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(barberBlocks, 10));
            for (RawTimeBlock barberBlock : (Iterable<RawTimeBlock>) barberBlocks) {
                Iterable barberTimes = barberBlock.times;
                ArrayList barberSlots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(barberTimes, 10));
                for (Time time : (Iterable<Time>) barberTimes) {
                    barberSlots.add(new Pair(time, UUID.randomUUID()));
                }
                blocks.add(new TimeBlock(barberBlock.category, barberSlots));
            }
            event = new ReviewFlow.Event.Loaded(timeBlock, blocks);
        } else if (input instanceof ChooseTimeContract.Input.Setup) {
            // The booking flow's choice starts the flow on today in the shop's zone; the shop and
            // the barber (none: any barber) are known by id only.
            ChooseTimeContract.Input.Setup setup = (ChooseTimeContract.Input.Setup) input;
            // ZoneId.of throws for a zone id it cannot parse, so a bad timeZone fails here before
            // any event is built. The services list is copied into a new ArrayList.
            event = new ReviewFlow.Event.Initialize(LocalDate.now(ZoneId.of(setup.timeZone)), setup.timeZone,
                    shopOf(setup.shopId), setup.barberId == null ? null : barberOf(setup.barberId),
                    new ArrayList<>(setup.services), setup.canAddToWaitingList);
        } else if (input instanceof ChooseTimeContract.Input.SetData) {
            // Rescheduling starts the flow on today in the shop's zone with the appointment's
            // shop, barber and services.
            ChooseTimeContract.Input.SetData data = (ChooseTimeContract.Input.SetData) input;
            // Here the barber stub is always built from whatever barberId holds, and this
            // five-argument Initialize passes no waiting-list flag.
            event = new ReviewFlow.Event.Initialize(LocalDate.now(ZoneId.of(data.timeZone)), data.timeZone, shopOf(data.shopId),
                    barberOf(data.barberId), new ArrayList<>(data.services));
        } else {
            if (!(input instanceof ChooseTimeContract.Input.Selected)) {
                throw new NoWhenBranchMatchedException();
            }
            ChooseTimeContract.Input.Selected selected = (ChooseTimeContract.Input.Selected) input;
            // Selected is the only input whose date comes from the input rather than today. Its
            // shop, barber and services are passed as received, without copying.
            event = new ReviewFlow.Event.Initialize(selected.date,
                    selected.timeZone,
                    selected.shop,
                    selected.barber,
                    selected.services);
        }
        return event;
    }

    /**
     * Builds a Shop holding only the given id; every other field keeps what the no-argument
     * constructor leaves.
     */
    private static Shop shopOf(String id) {
        Shop shop = new Shop();
        shop.setId(id);
        return shop;
    }

    /**
     * Same as shopOf, for a Barber.
     */
    private static Barber barberOf(String id) {
        Barber barber = new Barber();
        barber.setId(id);
        return barber;
    }
}
