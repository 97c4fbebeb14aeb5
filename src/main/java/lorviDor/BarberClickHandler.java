package lorviDor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on a cell of the barber grid: the "any barber" cell or a barber, sent as the view's event. */
public final class BarberClickHandler implements Function1<BarberItem, Unit> {
    public final LorviDorView view;

    public BarberClickHandler(LorviDorView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(BarberItem item) {
        if (item instanceof BarberItem.BarberItemContent) {
            this.view.events.accept(new LorviDorViewStates.Event.BarberSelected(((BarberItem.BarberItemContent) item).getId()));
        } else {
            this.view.events.accept(LorviDorViewStates.Event.AnyBarberSelected.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
