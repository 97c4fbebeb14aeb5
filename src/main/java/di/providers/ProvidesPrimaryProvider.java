/*
 * A javax Provider whose type tag decides what target is and what it returns. Tag 0 treats target
 * as the SquireDatabase and returns its barberRepository2. Any other tag treats it as a
 * BookingConfirmationScreen and returns that screen's view model.
 */
package di.providers;

import app.bookingconfirm.BookingConfirmationScreen;

import com.privovik.squire.data.storage.SquireDatabase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class ProvidesPrimaryProvider implements Provider {
    public final Object target;
    public final int type;

    public ProvidesPrimaryProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        // The target's class must match the tag. A mismatched target fails the cast with
        // ClassCastException, and a null target passes the cast but fails the Kotlin null check
        // with a NullPointerException.
        switch (this.type) {
            case 0:
                SquireDatabase squireDatabase = (SquireDatabase) this.target;
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.barberRepository2();
            default:
                BookingConfirmationScreen bookingConfirmationScreen = (BookingConfirmationScreen) this.target;
                Intrinsics.checkNotNullParameter(bookingConfirmationScreen, "$fragment");
                return bookingConfirmationScreen.viewModel();
        }
    }
}
