// Stand-in for Stripe Android's com.stripe.android.model.Token: a card token (made locally by the Stripe stand-in).
package com.stripe.android.model;

import java.util.Date;

public final class Token {
    private final String id;
    private final Card card;
    private final Date created;

    public Token(String id, Card card, Date created) {
        this.id = id;
        this.card = card;
        this.created = created;
    }

    public String getId() { return id; }
    public Card getCard() { return card; }
    public Date getCreated() { return created; }
    public boolean getLivemode() { return false; }
    public String getType() { return "card"; }
}
