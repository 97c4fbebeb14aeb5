/*
 * Handles the keyboard action for two screens, chosen by kind. With 0, the owner is a
 * BookingCodeView and Done submits the code; with any other value, it is a CustomTipView and Done
 * clicks its confirm button.
 */
package app.bookingcode;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import app.tip.CustomTipView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
	public final int kind;
	public final Object owner;

	public EditorActionListener(Object instance, int kind) {
		this.kind = kind;
		this.owner = instance;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled = true;
		switch(this.kind) {
			case 0: {
				BookingCodeView codeView = (BookingCodeView) this.owner;
				// 6 is IME_ACTION_DONE
				if (actionId == 6) {
					codeView.events.accept(BookingCodeFeature.Event.Submit.INSTANCE);
				} else {
					// Returning false for other actions leaves them to the default TextView
					// handling.
					handled = false;
				}
				return handled;
			}
			default: {
				CustomTipView tipView = (CustomTipView) this.owner;
				if (actionId == 6) {
					tipView.binding.confirm.callOnClick();
				} else {
					handled = false;
				}
				return handled;
			}
		}
	}
}
