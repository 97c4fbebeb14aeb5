// Stand-in for Stripe Android's com.stripe.android.view.CardValidCallback: told whether the card form holds a complete card.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {
    void onInputChanged(boolean isValid, Set<Fields> invalidFields);

    enum Fields {
        Number, Expiry, Cvc, Postal
    }
}
