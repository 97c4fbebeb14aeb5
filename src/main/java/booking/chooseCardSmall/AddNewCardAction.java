/*
 * Builds the add-new-card child for a given BuildContext through the router's addNewCardBuilder,
 * always passing AddNewCardBuildParams with the flag set to true.
 */
package booking.chooseCardSmall;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;
import com.badoo.ribs.core.builder.BuildContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddNewCardAction extends Lambda implements Function1 {
    public final ChooseCardSmallRouter router;

    public AddNewCardAction(ChooseCardSmallRouter router) {
        super(1);
        this.router = router;
    }

    @Override
    public Object invoke(Object p1) {
        BuildContext request = (BuildContext) p1;
        // Fails fast on a null context before the child builder is reached.
        Intrinsics.checkNotNullParameter(request, "it");

        return router.addNewCardBuilder.build(request, new AddNewCardBuildParams(true));
    }
}
