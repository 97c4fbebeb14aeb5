package booking.chooseCardSmall;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;

/**
 * Attaches the add-new-card child for a routing request.
 */
public final class AddNewCardAction extends gw.l_2 implements fw.l_2 {
    public final ChooseCardSmallRouter router;

    public AddNewCardAction(ChooseCardSmallRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object p1) {
        r7.a_2 request = (r7.a_2) p1;
        gw.j_2.e(request, "it");

        // Every request builds the child with the same parameters, AddNewCardBuildParams(true).
        return router.addNewCardBuilder.b(request, new AddNewCardBuildParams(true));
    }
}
