/*
 * Toothpick module body that binds a GiftCardCoversTotalState instance, qualified by the
 * RibAddNewCardParam name, into the cards scope.
 */
package app.cards;

import booking.reserveandpay.GiftCardCoversTotalState;

import com.privovik.squire.ribs.booking_flow.add_new_card.feature.RibAddNewCardParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import toothpick.config.Module;

public final class CardsModuleBinding extends Lambda implements Function1 {

    public static final CardsModuleBinding INSTANCE = new CardsModuleBinding();

    public CardsModuleBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        // The flag is fixed at false, and every lookup of this named binding in that scope gets
        // this same instance.
        module.bind(GiftCardCoversTotalState.class).withName(RibAddNewCardParam.class).toInstance(
                new GiftCardCoversTotalState(false));
        return Unit.INSTANCE;
    }
}
