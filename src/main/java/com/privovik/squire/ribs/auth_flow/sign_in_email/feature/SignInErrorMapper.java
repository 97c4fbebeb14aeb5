package com.privovik.squire.ribs.auth_flow.sign_in_email.feature;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;

import gw.j_2;
import gw.l_2;

import wy.w_2;

// Maps the server's sign-in error text to a user-facing message and logs the failure.
public final class SignInErrorMapper extends l_2 implements fw.l_2 {
    /**
     * Kept so that both branches can log the original failure together with the server's text.
     */
    public final Throwable error;

    public SignInErrorMapper(Throwable error) {
        super(1);
        this.error = error;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a String, and any other type fails here with ClassCastException.
        String str = (String) o;
        j_2.e(str, "resolvedPlainText");
        if (w_2.w(str, " is not a valid customer", false, 2)) {
            f50.a_2.a.n(this.error, "Couldn't login a user - not found");
            return new Text.ResText(R.string.error_user_not_found, null, 2, null);
        }
        // Any other error text yields null, so callers must handle a missing message.
        f50.a_2.a.d(this.error, "Couldn't login a user: %s", str);
        return null;
    }
}
