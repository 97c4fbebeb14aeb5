// Stand-in for Stripe Android's com.stripe.android.Stripe: makes card tokens locally from the card entered, charges nothing.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class Stripe {
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this(context, publishableKey, null);
    }

    /**
     * The account id is ignored here; Stripe's own class sends it on each request as the connected
     * account.
     */
    public Stripe(Context context, String publishableKey, String stripeAccountId) {
        // A null key silently becomes empty, where Stripe's own constructor throws on a blank key
        // or a secret one.
        this.publishableKey = publishableKey == null ? "" : publishableKey;
    }

    /**
     * Checks the card as Stripe would (number by Luhn, expiry not past, CVC length) and returns a token whose id is
     * derived from the key and the card entered, and names the card's brand and last four as Stripe's record of the card
     * would give them to a backend: {@code tok_<brand>_<digest>_<last4>}.
     */
    public Token createCardTokenSynchronous(CardParams cardParams) {
        Map<String, Object> params = cardParams.getTypeDataParams();
        String number = (String) params.get("number");
        int expMonth = (Integer) params.get("exp_month");
        int expYear = (Integer) params.get("exp_year");
        Object cvc = params.get("cvc");
        if (number == null || number.length() < 12 || number.length() > 19 || !luhn(number)) {
            // Invalid input throws IllegalArgumentException in this stub, while Stripe's own
            // method throws its CardException from the API's reply.
            throw new IllegalArgumentException("Your card number is incorrect.");
        }
        Calendar now = Calendar.getInstance();
        int year = expYear < 100 ? 2000 + expYear : expYear;
        if (expMonth < 1 || expMonth > 12 || year < now.get(Calendar.YEAR)
                || (year == now.get(Calendar.YEAR) && expMonth < now.get(Calendar.MONTH) + 1)) {
            throw new IllegalArgumentException("Your card's expiration date is invalid.");
        }
        if (cvc != null) {
            int max = cardParams.getBrand().getMaxCvcLength();
            String c = cvc.toString();
            if (!c.matches("[0-9]+") || c.length() < 3 || c.length() > max) {
                throw new IllegalArgumentException("Your card's security code is invalid.");
            }
        }
        String digest = sha256(publishableKey + "|" + number + "|" + expMonth + "|" + year);
        Card card = new Card("card_" + digest.substring(0, 24), cardParams.getBrand(), cardParams.getLast4(), expMonth, year);
        return new Token("tok_" + card.getBrand().name().toLowerCase() + "_" + digest.substring(24, 48) + "_" + card.getLast4(), card, new Date());
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (d < 0 || d > 9) return false;
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
