/*
 * Item-type test for the list adapter that accepts only BookingLorviDorLoadingListItem. Whether an
 * item matches depends on nothing but its runtime type.
 */
package booking.lorvidor.ui;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BarberLoadingItemMatcher extends Lambda implements Function3 {

    public BarberLoadingItemMatcher() {
        super(3);
    }

    @Override
    public Object invoke(Object $this$adapterDelegateCreate, Object $noName_1, Object position) {
        List list = (List) $noName_1;
        // the position is unboxed but not used
        ((Number) position).intValue();
        // A null list throws here, although the list is never read otherwise.
        Intrinsics.checkNotNullParameter(list, "$noName_1");
        return $this$adapterDelegateCreate instanceof BookingLorviDorLoadingListItem;
    }
}
