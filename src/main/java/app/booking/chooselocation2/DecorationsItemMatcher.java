package app.booking.chooselocation2;

import java.util.List;

/**
 * Claims an adapter row only when the item is a DecorationsListItem. The list and the position are
 * not used.
 */
public final class DecorationsItemMatcher extends gw.l_2 implements fw.q_2 {
    @Override
    public Object invoke(Object item, Object items, Object position) {
        List list = (List) items;
        ((Number) position).intValue();
        gw.j_2.e(list, "$noName_1");
        return item instanceof DecorationsListItem;
    }

    public DecorationsItemMatcher() {
        super(3);
    }
}
