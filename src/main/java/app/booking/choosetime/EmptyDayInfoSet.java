/*
 * Shared ValueHolder for a set of DayInfo whose held value is constructed as null, not as an empty
 * set.
 */
package app.booking.choosetime;

import com.privovik.common.utils.ValueHolder;
import com.privovik.squire.data.features.times.DayInfo;

import java.util.Set;

public final class EmptyDayInfoSet extends ValueHolder<Set<? extends DayInfo>> {

    public static final EmptyDayInfoSet INSTANCE = new EmptyDayInfoSet();

    public EmptyDayInfoSet() {
        super(null);
    }
}
