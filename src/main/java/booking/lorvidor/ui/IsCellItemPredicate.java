package booking.lorvidor.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Matches by type alone and is true only for a BookingLorviDorCellListItem. A null list fails
 * the check, and a null or non-Number position throws when unboxed.
 */
public final class IsCellItemPredicate extends Lambda implements Function3 {
    public IsCellItemPredicate() {
        super(3);
    }

    @Override
    public Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return Boolean.valueOf(item instanceof BookingLorviDorCellListItem);
    }
}
