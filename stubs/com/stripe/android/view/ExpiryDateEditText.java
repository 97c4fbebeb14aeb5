// Stand-in for Stripe Android's com.stripe.android.view.ExpiryDateEditText: the MM/YY field of the card form.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class ExpiryDateEditText extends StripeEditText {
    public ExpiryDateEditText(Context context) {
        this(context, null);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_DATETIME);
        setHint("MM/YY");
    }

    /** {month, four-digit year}, or null while the field does not hold MM/YY (or MMYY). */
    int[] validDateFields() {
        String d = digits();
        if (d.length() != 4 && d.length() != 6) return null;
        int month = Integer.parseInt(d.substring(0, 2));
        int year = Integer.parseInt(d.substring(2));
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) return null;
        java.util.Calendar now = java.util.Calendar.getInstance();
        int thisYear = now.get(java.util.Calendar.YEAR);
        if (year < thisYear || (year == thisYear && month < now.get(java.util.Calendar.MONTH) + 1)) return null;
        return new int[] {month, year};
    }
}
