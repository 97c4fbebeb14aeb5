/*
 * Route factory for the add-new-card child: given a BuildContext, it asks the cards router's
 * add-card builder to build the node with AddNewCardBuildParams(false).
 */
package app.cards;

import com.badoo.ribs.core.builder.BuildContext;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.home_screen.cards.CardsRouter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddNewCardRouteLambda extends Lambda implements Function1 {

    public final CardsRouter router;

    public AddNewCardRouteLambda(CardsRouter cardsRouter) {
        // The arity of 1 matches the single BuildContext argument that invoke takes.
        super(1);
        this.router = cardsRouter;
    }

    @Override
    public Object invoke(Object o) {
        BuildContext request = (BuildContext) o;
        return router.getAddNewCardBuilder().build(request, new AddNewCardBuildParams(false));
    }
}
