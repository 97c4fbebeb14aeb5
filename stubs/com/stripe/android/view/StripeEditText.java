// Stand-in for Stripe Android's com.stripe.android.view.StripeEditText: one text field of the card form.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StripeEditText extends AppCompatEditText {
    public StripeEditText(Context context) {
        super(context);
    }

    public StripeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The field's text with everything but digits removed. */
    String digits() {
        CharSequence text = getText();
        return text == null ? "" : text.toString().replaceAll("[^0-9]", "");
    }
}
