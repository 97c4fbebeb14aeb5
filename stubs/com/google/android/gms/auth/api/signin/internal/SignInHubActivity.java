// Stand-in for Google Sign-In's account picker (com.google.android.gms.auth.api.signin.internal.SignInHubActivity): the
// user enters an e-mail address and gets a Google account made from it, with an unsigned ID token for the app's server
// client id. Declare it in the manifest.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** Status code of a sign-in that the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFS = "com.google.android.gms.signin";

    EditText address;
    TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Choose an account");
        form.addView(title);
        address = new EditText(this);
        address.setHint("E-mail address");
        address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        form.addView(address);
        error = new TextView(this);
        form.addView(error);
        Button next = new Button(this);
        next.setText("Continue");
        next.setOnClickListener(v -> signIn());
        form.addView(next);
        setContentView(form);
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_STATUS, new Status(SIGN_IN_CANCELLED)));
    }

    void signIn() {
        String email = address.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error.setText("Enter a valid e-mail address");
            return;
        }
        GoogleSignInAccount account = accountFor(email, getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID));
        getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                .putString("email", email)
                .putString("serverClientId", getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID))
                .apply();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account).putExtra(EXTRA_STATUS, Status.RESULT_SUCCESS));
        finish();
    }

    /** The account of an address: a numeric id from its hash, a name from its local part, an unsigned ID token. */
    public static GoogleSignInAccount accountFor(String email, String serverClientId) {
        String id;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            // Google assigns its account ids, but this one is derived from the address: the first
            // 21 decimal digits of the SHA-256 of the lower-cased address, so any spelling of one
            // address in upper or lower case gives the same id.
            id = new BigInteger(1, hash).toString().substring(0, 21);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder name = new StringBuilder();
        for (String part : email.substring(0, email.indexOf('@')).split("[._-]+")) {
            if (part.isEmpty()) continue;
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        String idToken = null;
        if (serverClientId != null) {
            try {
                long now = System.currentTimeMillis() / 1000;
                JSONObject claims = new JSONObject()
                        .put("iss", "accounts.google.com").put("aud", serverClientId).put("sub", id)
                        .put("email", email).put("email_verified", true).put("name", name.toString()).put("given_name", name.toString().split(" ")[0])
                        .put("iat", now).put("exp", now + 3600);
                // The token uses alg none and has an empty signature part, unlike Google's ID
                // tokens, which Google signs, so a server that checks the token against Google's
                // published keys rejects it.
                idToken = base64(new JSONObject().put("alg", "none").put("typ", "JWT").toString()) + "."
                        + base64(claims.toString()) + ".";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return new GoogleSignInAccount(id, email, name.toString(), idToken);
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static void forget(Context context) {
        context.getSharedPreferences(PREFS, MODE_PRIVATE).edit().clear().apply();
    }
}
