/*
 * Immutable value that pairs a list of dates with an optional list of barbers and compares by both
 * fields.
 */
package api.availability;

import com.privovik.squire.data.features.barbers.Barber;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import java.util.List;

public final class BarberAlternatives {
    public final List<LocalDate> dates;
    public final List<Barber> barbers;

    /**
     * dates is rejected when null, while barbers may be null and is stored as given, so readers of
     * the field must expect null.
     */
    public BarberAlternatives(List<LocalDate> dates, List<Barber> barbers) {
        Intrinsics.checkNotNullParameter(dates, "dates");
        this.dates = dates;
        this.barbers = barbers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarberAlternatives)) {
            return false;
        }
        BarberAlternatives other = (BarberAlternatives) obj;
        return Intrinsics.areEqual(this.dates, other.dates) && Intrinsics.areEqual(this.barbers, other.barbers);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix, so a null barbers list adds 0: the hash is then
        // dates.hashCode() * 31. This agrees with equals, where two null barber lists count as
        // equal.
        int hashCode = this.dates.hashCode() * 31;
        List<Barber> barbers = this.barbers;
        return hashCode + (barbers == null ? 0 : barbers.hashCode());
    }

    @Override
    public String toString() {
        List dates = this.dates;
        List barbers = this.barbers;
        return "BarberAlternatives(dates=" + dates + ", barbers=" + barbers + ")";
    }
}
