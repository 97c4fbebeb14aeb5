// Stand-in for Stripe Android's com.stripe.android.model.Card: a tokenized card's public details.
package com.stripe.android.model;

public final class Card {
    private final String id;
    private final CardBrand brand;
    private final String last4;
    private final Integer expMonth;
    private final Integer expYear;

    public Card(String id, CardBrand brand, String last4, Integer expMonth, Integer expYear) {
        this.id = id;
        this.brand = brand;
        this.last4 = last4;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    public String getId() { return id; }
    public CardBrand getBrand() { return brand; }
    public String getLast4() { return last4; }
    public Integer getExpMonth() { return expMonth; }
    public Integer getExpYear() { return expYear; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Card)) return false;
        Card c = (Card) o;
        return java.util.Objects.equals(id, c.id) && brand == c.brand && java.util.Objects.equals(last4, c.last4)
                && java.util.Objects.equals(expMonth, c.expMonth) && java.util.Objects.equals(expYear, c.expYear);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, brand, last4, expMonth, expYear);
    }
}
