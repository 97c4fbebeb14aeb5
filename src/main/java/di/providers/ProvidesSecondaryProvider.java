/*
 * A javax Provider keyed by a type tag. Tag 0 casts target to SquireDatabase and returns its
 * barbersSyncDao, which is how DatabaseModule uses it. Every other tag casts target to
 * BookingConfirmationScreen and returns its view model.
 */
package di.providers;

import app.bookingconfirm.BookingConfirmationScreen;

import com.privovik.squire.data.storage.SquireDatabase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class ProvidesSecondaryProvider implements Provider {
    public final Object target;
    public final int type;

    public ProvidesSecondaryProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        // The cast follows the tag, so pairing a tag with the wrong target type throws
        // ClassCastException, and a null target is rejected by the null check.
        switch (this.type) {
            case 0:
                SquireDatabase squireDatabase = (SquireDatabase) this.target;
                Intrinsics.checkNotNullParameter(squireDatabase, "$db");
                return squireDatabase.barbersSyncDao();
            default:
                BookingConfirmationScreen bookingConfirmationScreen = (BookingConfirmationScreen) this.target;
                Intrinsics.checkNotNullParameter(bookingConfirmationScreen, "$fragment");
                return bookingConfirmationScreen.viewModel();
        }
    }
}
