/*
 * Function0 callback that sends ClearSelection to the interactor's location-chooser relay and
 * returns Unit. BookingEventHandler2 passes it to selectLocation beside OpenBarberChooserAction.
 */
package app.booking;

import chooselocation.ChooseLocationContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetBarberAction extends Lambda implements Function0 {
    public final BookingInteractor interactor;

    public ResetBarberAction(BookingInteractor bookingInteractor) {
        super(0);
        this.interactor = bookingInteractor;
    }

    @Override
    public Object invoke() {
        this.interactor.navigateSubject.accept(ChooseLocationContract.Input.ClearSelection.INSTANCE);
        return Unit.INSTANCE;
    }
}
