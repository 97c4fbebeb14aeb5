package app.booking.chooselocation2;

import java.util.List;

/**
 * Claims an adapter row only when the item is a BookingChooseLocationListItem. The list and the
 * position do not affect the answer.
 */
public final class BookingListItemMatcher extends gw.l_2 implements fw.q_2 {
    @Override
    public Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        gw.j_2.e(list, "$noName_1");
        return item instanceof BookingChooseLocationListItem;
    }

    public BookingListItemMatcher() {
        super(3);
    }
}
