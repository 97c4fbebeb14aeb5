/*
 * Builds the card view model from booking-code feature state. Name, initials and photo come from
 * the state's item, and the status is passed through along with a derived flag.
 */
package mappers.booking;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import app.bookingcode.CardsViewModel;


import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1<BookingCodeFeature.State, CardsViewModel.ViewModel> {
    public static final StateMapper INSTANCE = new StateMapper();

    @Override
    public CardsViewModel.ViewModel invoke(BookingCodeFeature.State state) {
        // First and last name go on separate lines, so "A" and "B" give "A\nB".
        String fullName = state.item.getFirstName() + "\n" + state.item.getLastName();
        String initials = state.item.getInitials();
        String photoThumbnailUrl = state.item.getPhotoThumbnailUrl();
        BookingCodeFeature.State.Status status = state.state;
        // A null thumbnail URL becomes an empty string. The final flag is true only when the state
        // is present and the status is not Processing.
        return new CardsViewModel.ViewModel(
                fullName,
                initials,
                photoThumbnailUrl == null ? "" : photoThumbnailUrl,
                status,
                status != BookingCodeFeature.State.Status.Processing && state.isPresent);
    }
}
