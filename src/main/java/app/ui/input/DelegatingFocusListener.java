/*
 * Sends focus changes to one of several widgets, picking the handler by the type code fixed at
 * construction.
 */
package app.ui.input;

import android.view.View;
import android.widget.LinearLayout;

import com.privovik.squireui.inputs.PhoneInput;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.StripeEditText;

import app.choosetime.DeferredAction;

public final class DelegatingFocusListener implements View.OnFocusChangeListener {
    /**
     * Type 0 expects a PhoneInput, 1 a CardMultilineWidget and 2 an ExpiryDateEditText. Any other
     * value expects a StripeEditText; a mismatched target throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DelegatingFocusListener(View view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0: {
                LinearLayout input = (PhoneInput) target;
                // This case ignores v and hasFocus and queues a DeferredAction on the input's
                // message queue to run later.
                input.post(new DeferredAction(input, 3));
                return;
            }
            case 1:
                // Cases 1 and onward pass the focused view and its focus flag to a static method
                // of the target's class.
                CardMultilineWidget.d((CardMultilineWidget) target, v, hasFocus);
                return;
            case 2:
                ExpiryDateEditText.c((ExpiryDateEditText) target, v, hasFocus);
                return;
            default:
                StripeEditText.a((StripeEditText) target, v, hasFocus);
                return;
        }
    }
}
