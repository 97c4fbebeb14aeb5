package app.bookingcode;

import android.text.Editable;
import android.text.TextWatcher;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

/** Sends each change of the passcode field to the feature as the code typed so far. */
public final class CodeTextWatcher implements TextWatcher {
    public final BookingCodeView view;

    public CodeTextWatcher(BookingCodeView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.view.events.accept(new BookingCodeFeature.Event.CodeChanged(s == null ? "" : s.toString()));
    }
}
