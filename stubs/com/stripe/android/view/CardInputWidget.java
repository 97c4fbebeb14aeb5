// Stand-in for Stripe Android's com.stripe.android.view.CardInputWidget: a one-line card form (number, MM/YY, CVC, postal code).
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;

import java.util.EnumSet;
import java.util.Set;

public class CardInputWidget extends LinearLayout {
    private final CardNumberEditText cardNumberEditText;
    private final ExpiryDateEditText expiryDateEditText;
    private final CvcEditText cvcEditText;
    private final StripeEditText postalCodeEditText;
    private boolean postalCodeEnabled = true;
    private CardValidCallback cardValidCallback;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        cardNumberEditText = new CardNumberEditText(context);
        expiryDateEditText = new ExpiryDateEditText(context);
        cvcEditText = new CvcEditText(context);
        postalCodeEditText = new StripeEditText(context);
        postalCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        postalCodeEditText.setHint("ZIP");
        addView(cardNumberEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        addView(expiryDateEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.2f));
        addView(cvcEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(postalCodeEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.2f));
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { notifyValidity(); }
        };
        cardNumberEditText.addTextChangedListener(watcher);
        expiryDateEditText.addTextChangedListener(watcher);
        cvcEditText.addTextChangedListener(watcher);
        postalCodeEditText.addTextChangedListener(watcher);
    }

    /** The card entered, or null while any field is incomplete or invalid. */
    public CardParams getCardParams() {
        if (!invalidFields().isEmpty()) return null;
        int[] date = expiryDateEditText.validDateFields();
        // The postal code entered is left out of these params, while Stripe's widget puts it in
        // the card's address.
        return new CardParams(cardNumberEditText.digits(), date[0], date[1], cvcEditText.digits());
    }

    public boolean getPostalCodeEnabled() {
        return postalCodeEnabled;
    }

    public void setPostalCodeEnabled(boolean enabled) {
        postalCodeEnabled = enabled;
        postalCodeEditText.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setCardValidCallback(CardValidCallback callback) {
        cardValidCallback = callback;
        if (callback != null) {
            Set<CardValidCallback.Fields> invalid = invalidFields();
            callback.onInputChanged(invalid.isEmpty(), invalid);
        }
    }

    public void setCardHint(String hint) {
        cardNumberEditText.setHint(hint);
    }

    private void notifyValidity() {
        if (cardValidCallback != null) {
            Set<CardValidCallback.Fields> invalid = invalidFields();
            cardValidCallback.onInputChanged(invalid.isEmpty(), invalid);
        }
    }

    private Set<CardValidCallback.Fields> invalidFields() {
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        String number = cardNumberEditText.digits();
        CardBrand brand = CardBrand.fromCardNumber(number);
        int wanted = brand == CardBrand.AmericanExpress ? 15 : brand == CardBrand.DinersClub ? 14 : 16;
        if (number.length() != wanted || !luhn(number)) invalid.add(CardValidCallback.Fields.Number);
        if (expiryDateEditText.validDateFields() == null) invalid.add(CardValidCallback.Fields.Expiry);
        String cvc = cvcEditText.digits();
        if (cvc.length() < 3 || cvc.length() > brand.getMaxCvcLength()) invalid.add(CardValidCallback.Fields.Cvc);
        if (postalCodeEnabled) {
            CharSequence postal = postalCodeEditText.getText();
            if (postal == null || postal.toString().trim().isEmpty()) invalid.add(CardValidCallback.Fields.Postal);
        }
        return invalid;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return !number.isEmpty() && sum % 10 == 0;
    }
}
