/*
 * Rx action that, when run, takes the barber carried by a booking-code Closed output and feeds it
 * into the feature as a selection. It then clears the selection and sends Dismiss to the
 * booking-code child, in that order.
 */
package lorviDor;

import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;

import app.bookingcode.CardsEvent;
import io.reactivex.functions.Action;

public final class CloseActionRunnable implements Action {
    public final LorviDorInteractor $interactor;
    public final CardsEvent.Output $this_attach;

    public CloseActionRunnable(LorviDorInteractor lorviDorInteractor, CardsEvent.Output output) {
        this.$interactor = lorviDorInteractor;
        this.$this_attach = output;
    }

    @Override
    public final void run() {
        LorviDorInteractor lorviDorInteractor = this.$interactor;
        CardsEvent.Output output = this.$this_attach;
        // The stored output must be a CardsEvent.Output.Closed; any other subtype makes this cast
        // throw ClassCastException when the action runs.
        lorviDorInteractor.feature.accept(new LorviDorFeature.Wish.SelectBarber(((CardsEvent.Output.Closed) output).barber));
        lorviDorInteractor.feature.accept(LorviDorFeature.Wish.ClearSelection.INSTANCE);
        lorviDorInteractor.actions.accept(CardsEvent.Input.Dismiss.INSTANCE);
    }
}
