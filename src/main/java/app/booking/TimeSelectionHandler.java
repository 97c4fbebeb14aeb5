/*
 * Handles choose-location actions for the booking interactor when classId is 0 and choose-service
 * outputs otherwise, moving on to time selection or going back through the router.
 */
package app.booking;

import io.reactivex.functions.Consumer;

import app.booking.ChooseLocationModel;
import app.booking.chooseservice.ChooseServiceContract;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import app.di.MessageView;

public final class TimeSelectionHandler implements Consumer {
    public final int classId;
    public final BookingInteractor interactor;

    public TimeSelectionHandler(BookingInteractor bookingInteractor, int i) {
        this.classId = i;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.classId) {
            case 0:
                BookingInteractor bookingInteractor = this.interactor;
                ChooseLocationModel.Action action = (ChooseLocationModel.Action) obj;
                // A Load action closes the booking flow with flag false; other actions are
                // ignored.
                if (action instanceof ChooseLocationModel.Action.Load) {
                    bookingInteractor.output.accept(new BookingFlow2.BookingEvent.CloseEvent(false));
                    return;
                }
                return;
            default:
                BookingInteractor bookingInteractor2 = this.interactor;
                ChooseServiceContract.Output output = (ChooseServiceContract.Output) obj;
                if (output instanceof ChooseServiceContract.Output.ChosenServices) {
                    // The chosen services are stored before ChooseTime is pushed.
                    bookingInteractor2.feature.accept(new BookingFeature.Wish.SetServices(((ChooseServiceContract.Output.ChosenServices) output).services));
                    bookingInteractor2.getRouter().push(BookingRouter.Configuration.Content.ChooseTime.INSTANCE);
                } else if (output instanceof ChooseServiceContract.Output.Idle) {
                    // Idle goes back one screen without changing state.
                    bookingInteractor2.getRouter().popBackStack();
                } else if (output instanceof ChooseServiceContract.Output.ErrorOccurred) {
                    // An error shows a message with its first argument left at its default, then
                    // pops the service screen.
                    MessageView.DefaultImpls.showMessage$default(bookingInteractor2.errorShower, 0, 1, (Object) null);
                    bookingInteractor2.getRouter().popBackStack();
                }
                return;
        }
    }
}
