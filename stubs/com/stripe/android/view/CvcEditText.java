// Stand-in for Stripe Android's com.stripe.android.view.CvcEditText: the CVC field of the card form.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

public class CvcEditText extends StripeEditText {
    public CvcEditText(Context context) {
        this(context, null);
    }

    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The hint is fixed and the length uncapped, unlike Stripe's, which follow the card brand.
        setHint("CVC");
    }
}
