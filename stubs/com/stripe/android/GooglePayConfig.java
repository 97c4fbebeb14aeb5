// Stand-in for Stripe Android's com.stripe.android.GooglePayConfig: the Google Pay tokenization spec for the Stripe gateway.
package com.stripe.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayConfig {
    private final String publishableKey;
    private final String connectedAccountId;

    public GooglePayConfig(String publishableKey, String connectedAccountId) {
        this.publishableKey = publishableKey;
        this.connectedAccountId = connectedAccountId;
    }

    public JSONObject getTokenizationSpecification() {
        try {
            String key = connectedAccountId == null || connectedAccountId.isEmpty()
                    ? publishableKey : publishableKey + "/" + connectedAccountId;
            return new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject()
                            .put("gateway", "stripe")
                            .put("stripe:version", "2020-03-02")
                            .put("stripe:publishableKey", key));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
