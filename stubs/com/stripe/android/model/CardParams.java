// Stand-in for Stripe Android's com.stripe.android.model.CardParams: the card the user entered, as Stripe's token API takes it.
package com.stripe.android.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CardParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;
    private final String name;

    public CardParams(String number, int expMonth, int expYear, String cvc) {
        this(number, expMonth, expYear, cvc, null);
    }

    public CardParams(String number, int expMonth, int expYear, String cvc, String name) {
        // A null number becomes an empty string here, whereas Stripe's Kotlin constructor takes a
        // non-null number and throws on null.
        this.number = number == null ? "" : number.replaceAll("[^0-9]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.name = name;
    }

    public CardBrand getBrand() {
        return CardBrand.fromCardNumber(number);
    }

    public String getLast4() {
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }

    public String getName() {
        return name;
    }

    /** The card fields under Stripe's parameter names: number, exp_month, exp_year, cvc, name. */
    public Map<String, Object> getTypeDataParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("number", number);
        params.put("exp_month", expMonth);
        params.put("exp_year", expYear);
        if (cvc != null) params.put("cvc", cvc);
        if (name != null) params.put("name", name);
        return Collections.unmodifiableMap(params);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CardParams)) return false;
        CardParams other = (CardParams) o;
        return number.equals(other.number) && expMonth == other.expMonth && expYear == other.expYear
                && java.util.Objects.equals(cvc, other.cvc) && java.util.Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(number, expMonth, expYear, cvc, name);
    }

    @Override
    public String toString() {
        return "CardParams(brand=" + getBrand() + ", last4=" + getLast4() + ", exp=" + expMonth + "/" + expYear + ")";
    }
}
