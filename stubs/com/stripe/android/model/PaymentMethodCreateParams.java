// Stand-in for Stripe Android's com.stripe.android.model.PaymentMethodCreateParams: card payment-method params read from a Google Pay result.
package com.stripe.android.model;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentMethodCreateParams {
    private final Map<String, Object> paramMap;

    private PaymentMethodCreateParams(Map<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * Reads the Google Pay PaymentData JSON: the Stripe token sits as a JSON string in
     * paymentMethodData.tokenizationData.token, the contact in paymentMethodData.info.billingAddress and email.
     */
    public static PaymentMethodCreateParams createFromGooglePay(JSONObject googlePayPaymentData) {
        JSONObject methodData = googlePayPaymentData.optJSONObject("paymentMethodData");
        JSONObject tokenization = methodData == null ? null : methodData.optJSONObject("tokenizationData");
        String tokenJson = tokenization == null ? null : tokenization.optString("token", null);
        String tokenId = null;
        if (tokenJson != null) {
            try {
                tokenId = new JSONObject(tokenJson).optString("id", null);
            } catch (org.json.JSONException e) {
                tokenId = null;
            }
        }
        JSONObject info = methodData == null ? null : methodData.optJSONObject("info");
        JSONObject billing = info == null ? null : info.optJSONObject("billingAddress");

        Map<String, Object> billingDetails = new LinkedHashMap<>();
        if (billing != null) {
            Map<String, Object> address = new LinkedHashMap<>();
            putIfPresent(address, "line1", billing.optString("address1", null));
            putIfPresent(address, "line2", billing.optString("address2", null));
            putIfPresent(address, "city", billing.optString("locality", null));
            putIfPresent(address, "state", billing.optString("administrativeArea", null));
            putIfPresent(address, "postal_code", billing.optString("postalCode", null));
            putIfPresent(address, "country", billing.optString("countryCode", null));
            if (!address.isEmpty()) billingDetails.put("address", address);
            putIfPresent(billingDetails, "name", billing.optString("name", null));
            putIfPresent(billingDetails, "phone", billing.optString("phoneNumber", null));
        }
        putIfPresent(billingDetails, "email", googlePayPaymentData.optString("email", null));

        Map<String, Object> card = new LinkedHashMap<>();
        putIfPresent(card, "token", tokenId);

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", "card");
        params.put("card", card);
        if (!billingDetails.isEmpty()) params.put("billing_details", billingDetails);
        return new PaymentMethodCreateParams(params);
    }

    public Map<String, Object> toParamMap() {
        return paramMap;
    }

    private static void putIfPresent(Map<String, Object> map, String key, String value) {
        if (value != null && !value.isEmpty()) map.put(key, value);
    }
}
