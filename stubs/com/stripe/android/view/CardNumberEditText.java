// Stand-in for Stripe Android's com.stripe.android.view.CardNumberEditText: the card number field of the card form.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class CardNumberEditText extends StripeEditText {
    public CardNumberEditText(Context context) {
        this(context, null);
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setHint("1234 1234 1234 1234");
    }
}
