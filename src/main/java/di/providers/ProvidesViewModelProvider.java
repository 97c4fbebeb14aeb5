package di.providers;

import app.booking.chooselocation.BookingChooseLocationFragment;
import app.bookingconfirm.BookingConfirmationScreen;
import app.otp.OtpFlowScreen;

import com.privovik.squire.data.storage.SquireDatabase;
import com.privovik.squire.screens.otp.OtpFlowViewModel;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

/**
 * The type selects the target: 0 a SquireDatabase, 1 a BookingChooseLocationFragment, 2 a
 * BookingConfirmationScreen. Any other value expects an OtpFlowScreen. A target that doesn't match
 * its type throws ClassCastException on get.
 */
public final class ProvidesViewModelProvider implements Provider {
    public final Object target;
    public final int type;

    public ProvidesViewModelProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        // Nothing is cached here. Each get goes back to the target, and a null target fails the
        // check at that moment.
        switch (this.type) {
            case 0:
                SquireDatabase squireDatabase = (SquireDatabase) this.target;
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.paymentCardDao();
            case 1:
                BookingChooseLocationFragment bookingChooseLocationFragment = (BookingChooseLocationFragment) this.target;
                Intrinsics.checkNotNullParameter(bookingChooseLocationFragment, "$fragment");
                return bookingChooseLocationFragment.viewModel();
            case 2:
                BookingConfirmationScreen bookingConfirmationScreen = (BookingConfirmationScreen) this.target;
                Intrinsics.checkNotNullParameter(bookingConfirmationScreen, "$fragment");
                return bookingConfirmationScreen.viewModel();
            default:
                OtpFlowScreen otpFlowScreen = (OtpFlowScreen) this.target;
                Intrinsics.checkNotNullParameter(otpFlowScreen, "$fragment");
                // Reads the screen's lazy view model, so the first get on this branch triggers its
                // creation.
                return (OtpFlowViewModel) otpFlowScreen.viewModelLazy.getValue();
        }
    }
}
