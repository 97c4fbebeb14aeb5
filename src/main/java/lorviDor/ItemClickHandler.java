/*
 * Routes by the item's runtime type. AnyBarber emits the AnyBarberSelected singleton, Barber emits
 * BarberSelected with that barber's id, and any other item type produces no event.
 */
package lorviDor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Function reference bound to a LorviDorViewImpl that turns a clicked list item into a
 * selection event.
 */
public final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p) {
        LorviDorItem item = (LorviDorItem) p;
        LorviDorViewImpl presenter = (LorviDorViewImpl) this.receiver;
        if (item instanceof LorviDorItem.AnyBarber) {
            presenter.events.accept(LorviDorView.Event.AnyBarberSelected.INSTANCE);
        } else if (item instanceof LorviDorItem.Barber) {
            presenter.events.accept(new LorviDorView.Event.BarberSelected(((LorviDorItem.Barber) item).id));
        }
        return Unit.INSTANCE;
    }

    public ItemClickHandler(Object receiver) {
        // The name and signature strings identify the referenced method. The receiver is the view
        // whose events stream invoke writes to.
        super(1, receiver, LorviDorViewImpl.class, "onItemClick",
                "onItemClick(Lcom/privovik/squire/ribs/booking_flow/choose_barber/LorviDorItem;)V", 0);
    }
}
