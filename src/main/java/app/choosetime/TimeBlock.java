/*
 * A value pairing a category label with its ordered list of time slots, each a Time with its slot
 * UUID; equality and hashing use both fields.
 */
package app.choosetime;

import com.privovik.squire.data.network.responses.Time;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TimeBlock {
    public final String category;
    public final List<Pair<Time, UUID>> slots;

    public TimeBlock(String str, List<Pair<Time, UUID>> list) {
        Intrinsics.checkNotNullParameter(str, "category");
        Intrinsics.checkNotNullParameter(list, "slots");
        this.category = str;
        this.slots = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeBlock)) {
            return false;
        }
        TimeBlock timeBlock = (TimeBlock) obj;
        // Slot lists compare element by element in order, so the same slots in a different order
        // make two blocks unequal.
        return Intrinsics.areEqual(this.category, timeBlock.category) && Intrinsics.areEqual(this.slots, timeBlock.slots);
    }

    public int hashCode() {
        // Uses the usual 31 multiplier: for category "a" (hash 97) and an empty list (hash 1), the
        // result is 1 + 97 * 31 = 3008.
        return this.slots.hashCode() + (this.category.hashCode() * 31);
    }

    public String toString() {
        return "TimeBlock(category=" + this.category + ", slots=" + this.slots + ")";
    }
}
