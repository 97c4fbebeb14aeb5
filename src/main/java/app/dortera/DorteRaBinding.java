/*
 * Holds the root view and five text views for one screen, for the clock, AM/PM marker, time zone,
 * month and day, and the description, as an immutable value. The constructor rejects any null
 * view. Equality and hashing combine all six fields, and toString labels them with the
 * constructor's parameter names rather than the field names.
 */
package app.dortera;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DorteRaBinding {
    public final TextView description;
    public final View root;
    public final TextView timeAmPm;
    public final TextView timeClock;
    public final TextView timeMonthDay;
    public final TextView timeZone;

    /**
     * Each check throws an exception naming the null parameter, so after construction no field is
     * null.
     */
    public DorteRaBinding(final View root, final TextView timeClockTextView, final TextView timeAmPmTextView, final TextView timeZoneTextView, final TextView timeMonthDayTextView, final TextView description) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(timeClockTextView, "timeClockTextView");
        Intrinsics.checkNotNullParameter(timeAmPmTextView, "timeAmPmTextView");
        Intrinsics.checkNotNullParameter(timeZoneTextView, "timeZoneTextView");
        Intrinsics.checkNotNullParameter(timeMonthDayTextView, "timeMonthDayTextView");
        Intrinsics.checkNotNullParameter(description, "description");
        this.root = root;
        this.timeClock = timeClockTextView;
        this.timeAmPm = timeAmPmTextView;
        this.timeZone = timeZoneTextView;
        this.timeMonthDay = timeMonthDayTextView;
        this.description = description;
    }

    /**
     * Equal only when all six views match, each compared through its own equals.
     */
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DorteRaBinding)) return false;
        final DorteRaBinding that = (DorteRaBinding) other;
        if (!Intrinsics.areEqual(this.root, that.root)) return false;
        if (!Intrinsics.areEqual(this.timeClock, that.timeClock)) return false;
        if (!Intrinsics.areEqual(this.timeAmPm, that.timeAmPm)) return false;
        if (!Intrinsics.areEqual(this.timeZone, that.timeZone)) return false;
        if (!Intrinsics.areEqual(this.timeMonthDay, that.timeMonthDay)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        return true;
    }

    public int hashCode() {
        // Base-31 fold over the six hashes: if every view hashed to 1, the steps give 31, 992,
        // 30783, 954304 and 29583455, and the final add gives 29583456. Larger hashes wrap around
        // silently in int arithmetic.
        int result = this.root.hashCode() * 31;
        result = (result + this.timeClock.hashCode()) * 31;
        result = (result + this.timeAmPm.hashCode()) * 31;
        result = (result + this.timeZone.hashCode()) * 31;
        result = (result + this.timeMonthDay.hashCode()) * 31;
        // The last field is added without a further multiply, so description affects only the
        // lowest term.
        result = (result + this.description.hashCode());
        return result;
    }

    public String toString() {
        // The labels such as timeClockTextView come from the constructor's parameter names, not
        // from the field names.
        return "Binding(root=" + this.root + ", timeClockTextView=" + this.timeClock + ", timeAmPmTextView=" + this.timeAmPm + ", timeZoneTextView=" + this.timeZone + ", timeMonthDayTextView=" + this.timeMonthDay + ", description=" + this.description + ')';
    }
}
