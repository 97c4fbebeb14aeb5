package app.booking.chooselocation2;

import java.util.List;

public final class ItemsMatchFilter extends gw.l_2 implements fw.q_2 {
    public ItemsMatchFilter() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        List list = (List) o1;
        ((Number) o2).intValue();
        gw.j_2.e(list, "$noName_1");
        // Matches by item type alone; the list and position arguments never change the result.
        return Boolean.valueOf(o instanceof BookingChooseLocationNearbyAndSearchListItem);
    }
}
