/*
 * Handles two streams for the booking interactor. With classId 0 it takes a Boolean saying whether
 * Google Pay can be used and passes it on as CanPayWithGoogle. Any other classId takes choose-time
 * outputs. A chosen slot or waiting-list date is written to the feature, and then
 * PaymentInformation is pushed with the consent read back from state.
 */
package app.booking;

import com.badoo.mvicore.feature.BaseFeature;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

import app.choosetime.ChooseTimeContract;
import com.privovik.squire.ribs.booking_flow.booking.BookingRouter;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import app.di.MessageView;

public final class PaymentReadinessHandler implements Consumer {
    public final int classId;
    public final BookingInteractor interactor;

    public PaymentReadinessHandler(BookingInteractor bookingInteractor, int i) {
        this.classId = i;
        this.interactor = bookingInteractor;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                BookingInteractor bookingInteractor = this.interactor;
                // The value must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                Boolean bool = (Boolean) obj;
                BaseFeature store2 = bookingInteractor.feature;
                store2.accept(new BookingFeature.Wish.CanPayWithGoogle(bool.booleanValue()));
                return;
            default:
                BookingInteractor bookingInteractor2 = this.interactor;
                ChooseTimeContract.Output output = (ChooseTimeContract.Output) obj;
                if (output instanceof ChooseTimeContract.Output.Selected) {
                    // The barber id argument is null when a barber is already set; otherwise the
                    // slot's first barber id is used, for example ids [b7, b2] give b7.
                    // CollectionsKt.first throws NoSuchElementException on an empty list.
                    bookingInteractor2.feature.accept(new BookingFeature.Wish.SetDateTime(((ChooseTimeContract.Output.Selected) output).slot.getTime(), bookingInteractor2.feature.getState().getBarber() != null ? null : CollectionsKt.first(((ChooseTimeContract.Output.Selected) output).slot.getBarberIds())));
                    Integer shopTier2Tip = bookingInteractor2.feature.getState().getShop().getTipTier2();
                    // Without a tier-2 tip on the shop, only a log is written and no tip is
                    // preselected, but the flow still moves on to payment.
                    if (shopTier2Tip == null) {
                        Timber.Forest.e("shopTier2Tip was null, cannot preselect a tip");
                    } else {
                        bookingInteractor2.feature.accept(new BookingFeature.Wish.SetTipAmount(shopTier2Tip.intValue()));
                    }
                    // PaymentInformation gets the consent value that state holds at the time of
                    // the push.
                    bookingInteractor2.getRouter().push(new BookingRouter.Configuration.Content.PaymentInformation(bookingInteractor2.feature.getState().getConsent()));
                } else if (output instanceof ChooseTimeContract.Output.DateSelected) {
                    bookingInteractor2.feature.accept(new BookingFeature.Wish.SetWaitingListDate(((ChooseTimeContract.Output.DateSelected) output).date));
                    bookingInteractor2.getRouter().push(new BookingRouter.Configuration.Content.PaymentInformation(bookingInteractor2.feature.getState().getConsent()));
                } else if (output instanceof ChooseTimeContract.Output.Back) {
                    bookingInteractor2.getRouter().popBackStack();
                } else if (output instanceof ChooseTimeContract.Output.Failure) {
                    // A failure shows a message with its first argument left at its default and
                    // goes back one screen.
                    MessageView.DefaultImpls.showMessage$default(bookingInteractor2.errorShower, 0, 1, (Object) null);
                    bookingInteractor2.getRouter().popBackStack();
                }
                return;
        }
    }
}
