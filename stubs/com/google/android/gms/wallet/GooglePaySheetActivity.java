// Stand-in for the Google Pay payment sheet: the user enters name, e-mail, phone and a card; the answer is a PaymentData
// whose gateway token is made from that card by the Stripe stand-in. Nothing is charged. Declare it in the manifest.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePaySheetActivity extends Activity {
    static final String EXTRA_REQUEST = "com.google.android.gms.wallet.PaymentDataRequest";

    EditText name;
    EditText email;
    EditText phone;
    EditText cardNumber;
    EditText expiry;
    EditText cvc;
    TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Status status = AutoResolveHelper.getStatusFromIntent(getIntent());
        if (status != null || getIntent().getStringExtra(EXTRA_REQUEST) == null) {
            Intent result = new Intent();
            AutoResolveHelper.putStatusIntoIntent(result, status != null ? status : Status.RESULT_INTERNAL_ERROR);
            setResult(AutoResolveHelper.RESULT_ERROR, result);
            finish();
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        name = field(form, "Name on card", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        email = field(form, "E-mail", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        phone = field(form, "Phone", InputType.TYPE_CLASS_PHONE);
        cardNumber = field(form, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiry = field(form, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvc = field(form, "CVC", InputType.TYPE_CLASS_NUMBER);
        error = new TextView(this);
        form.addView(error);
        Button pay = new Button(this);
        pay.setText("Pay");
        pay.setOnClickListener(v -> pay());
        form.addView(pay);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        form.addView(cancel);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    void pay() {
        try {
            JSONObject request = new JSONObject(getIntent().getStringExtra(EXTRA_REQUEST));
            JSONObject method = request.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject parameters = method.optJSONObject("parameters");
            JSONObject gateway = method.getJSONObject("tokenizationSpecification").getJSONObject("parameters");
            String[] date = expiry.getText().toString().split("/");
            if (date.length != 2) throw new IllegalArgumentException("Your card's expiration date is invalid.");
            CardParams card = new CardParams(cardNumber.getText().toString(), Integer.parseInt(date[0].trim()),
                    Integer.parseInt(date[1].trim()), cvc.getText().toString(), name.getText().toString());
            Token token = new Stripe(this, gateway.optString("stripe:publishableKey")).createCardTokenSynchronous(card);

            JSONObject info = new JSONObject()
                    .put("cardNetwork", card.getBrand().getDisplayName().toUpperCase(java.util.Locale.US))
                    .put("cardDetails", card.getLast4());
            // The billing address holds only the name and, when asked, the phone number; Google
            // Pay's address also carries fields such as postal code and country code.
            if (parameters != null && parameters.optBoolean("billingAddressRequired")) {
                JSONObject billing = new JSONObject().put("name", name.getText().toString());
                JSONObject billingParameters = parameters.optJSONObject("billingAddressParameters");
                if (billingParameters != null && billingParameters.optBoolean("phoneNumberRequired")) {
                    billing.put("phoneNumber", phone.getText().toString());
                }
                info.put("billingAddress", billing);
            }
            JSONObject answer = new JSONObject()
                    .put("apiVersion", request.optInt("apiVersion", 2))
                    .put("apiVersionMinor", request.optInt("apiVersionMinor", 0))
                    .put("paymentMethodData", new JSONObject()
                            .put("type", "CARD")
                            .put("description", card.getBrand().getDisplayName() + " " + card.getLast4())
                            .put("info", info)
                            .put("tokenizationData", new JSONObject()
                                    .put("type", "PAYMENT_GATEWAY")
                                    .put("token", new JSONObject().put("id", token.getId()).put("object", "token")
                                            .put("type", "card").toString())));
            // Only the e-mail is added at the top level; a requested shipping address is not
            // returned, which Google Pay does return.
            if (request.optBoolean("emailRequired")) answer.put("email", email.getText().toString());
            Intent result = new Intent();
            PaymentData.fromJson(answer.toString()).putIntoIntent(result);
            setResult(RESULT_OK, result);
            finish();
        } catch (JSONException e) {
            Intent result = new Intent();
            AutoResolveHelper.putStatusIntoIntent(result, new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage()));
            setResult(AutoResolveHelper.RESULT_ERROR, result);
            finish();
        } catch (IllegalArgumentException e) {
            error.setText(e.getMessage());
        }
    }
}
