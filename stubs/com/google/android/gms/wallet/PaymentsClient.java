// Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient: Google Pay is answered by the stand-in
// payment sheet (GooglePaySheetActivity), which takes a card on this device; nothing is charged.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsClient {
    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Ready when the request is well-formed and allows card payments, which the stand-in sheet takes. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        try {
            JSONObject json = new JSONObject(request.toJson());
            org.json.JSONArray methods = json.getJSONArray("allowedPaymentMethods");
            for (int i = 0; i < methods.length(); i++) {
                if ("CARD".equals(methods.getJSONObject(i).optString("type"))) return Tasks.forResult(true);
            }
            return Tasks.forResult(false);
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
    }

    /** The sheet must be shown to the user first: AutoResolveHelper.resolveTask starts it with the request. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new SheetRequired(request));
    }

    static final class SheetRequired extends ApiException {
        final PaymentDataRequest request;

        SheetRequired(PaymentDataRequest request) {
            super(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Payment sheet required"));
            this.request = request;
        }
    }
}
