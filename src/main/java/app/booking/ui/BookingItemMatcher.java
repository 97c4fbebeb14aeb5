package app.booking.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BookingItemMatcher extends Lambda implements Function3 {

    public BookingItemMatcher() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        // Matches by type alone. The list is only null-checked, and the position is only unboxed.
        return item instanceof BookingChooseTimeTimesItem;
    }
}
