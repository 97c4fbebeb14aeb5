package app.booking.mapping;

import app.booking.ChooseLocationModel;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.collections.CollectionsKt;

public final class BookingStateMapper implements Function1 {
    public static final BookingStateMapper INSTANCE = new BookingStateMapper();
    /**
     * One ErrorDelegate is shared by every call, because it is static.
     */
    public static final ErrorDelegate errorDelegate = new ErrorDelegate();

    @Override
    public Object invoke(Object o) {
        BookingFeature.State state = (BookingFeature.State) o;
        Text message;
        Intrinsics.checkNotNullParameter(state, "state");
        Object uiState;
        // Order matters: processing beats failed, and failed beats whether an appointment exists.
        if (state.processing) {
            uiState = ChooseLocationModel.UiModel.UiState.Searching.INSTANCE;
        } else if (state.failed) {
            // A waiting-list conflict shows its date only when the date is known. The date is
            // formatted as weekday, abbreviated month and two-digit day, at midnight UTC.
            if (state.failThrowable instanceof BookingFeature.WaitingListConflictThrowable && state.waitingListDate != null) {
                LocalDate waitingListDate = state.waitingListDate;
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE, MMM. dd");
                String date = formatter.format(ZonedDateTime.of(waitingListDate.atTime(0, 0), ZoneId.of("UTC")));
                message = new Text.ResText(R.string.booking_failed_already_on_waiting_list, CollectionsKt.listOf(date));
            } else if (state.failThrowable != null) {
                Text resolved = errorDelegate.resolveText(state.failThrowable);
                // The generic error text is replaced by the booking-specific message
                message = !Intrinsics.areEqual(resolved, errorDelegate.genericErrorText()) ? resolved : null;
                // A generic resolved text falls back to booking_failed, the same as a failure with
                // no throwable.
                if (message == null) {
                    message = new Text.ResText(R.string.booking_failed, null);
                }
            } else {
                message = new Text.ResText(R.string.booking_failed, null);
            }

            uiState = new ChooseLocationModel.UiModel.UiState.Fail(message);
        } else {
            // Done only once an appointment exists, otherwise Idle.
            uiState = state.appt != null ? ChooseLocationModel.UiModel.UiState.Done.INSTANCE : ChooseLocationModel.UiModel.UiState.Idle.INSTANCE;
        }

        return new ChooseLocationModel.UiModel(state.processed, (ChooseLocationModel.UiModel.UiState) uiState);
    }
}
