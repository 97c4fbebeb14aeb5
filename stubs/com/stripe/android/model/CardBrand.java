// Stand-in for Stripe Android's com.stripe.android.model.CardBrand (card brand picked from the number's prefix).
package com.stripe.android.model;

/** The display names are the labels that the app's card mapping (app.payment.stripe.CardParamsMapper) compares them with. */
public enum CardBrand {
    AmericanExpress("American Express", 4),
    Discover("Discover", 3),
    JCB("Jcb", 3),
    DinersClub("Diners Club", 3),
    Visa("Visa", 3),
    MasterCard("MasterCard", 3),
    UnionPay("UnionPay", 3),
    Unknown("Unknown", 3);

    private final String displayName;
    private final int cvcLength;

    CardBrand(String displayName, int cvcLength) {
        this.displayName = displayName;
        this.cvcLength = cvcLength;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getMaxCvcLength() {
        return cvcLength;
    }

    /** The brand of a card number (digits only, possibly incomplete). */
    public static CardBrand fromCardNumber(String number) {
        if (number == null || number.isEmpty()) return Unknown;
        if (number.startsWith("34") || number.startsWith("37")) return AmericanExpress;
        if (number.startsWith("6011") || number.startsWith("65") || prefixIn(number, 3, 644, 649)) return Discover;
        if (prefixIn(number, 4, 3528, 3589)) return JCB;
        if (number.startsWith("36") || number.startsWith("38") || number.startsWith("39") || prefixIn(number, 3, 300, 305)) return DinersClub;
        if (number.startsWith("4")) return Visa;
        if (prefixIn(number, 2, 51, 55) || prefixIn(number, 4, 2221, 2720)) return MasterCard;
        if (number.startsWith("62") || number.startsWith("81")) return UnionPay;
        return Unknown;
    }

    private static boolean prefixIn(String number, int digits, int low, int high) {
        if (number.length() < digits) return false;
        int prefix = Integer.parseInt(number.substring(0, digits));
        return prefix >= low && prefix <= high;
    }
}
