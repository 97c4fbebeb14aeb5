/*
 * Acts as a one-argument Kotlin function applied to the resolved error text, returning a
 * resource-backed Text or null; the captured Throwable is used only for logging.
 */
package com.privovik.squire.ribs.auth_flow.sign_in_email.feature;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

// Maps the server's sign-in error text to a user-facing message and logs the failure.
public final class SignInErrorMapper extends Lambda implements Function1 {
    /**
     * Kept so both log calls attach the original exception and its stack trace to the warning.
     */
    public final Throwable error;

    public SignInErrorMapper(Throwable error) {
        super(1);
        this.error = error;
    }

    @Override
    public Object invoke(Object o) {
        String str = (String) o;
        // A null input fails this check and throws before any matching; a non-String input already
        // fails the cast above.
        Intrinsics.checkNotNullParameter(str, "resolvedPlainText");
        // Case-sensitive substring test: "Jo is not a valid customer" matches and yields the
        // not-found string resource, while "Jo IS NOT a valid customer" falls through.
        if (StringsKt.contains(str, " is not a valid customer", false)) {
            Timber.w(this.error, "Couldn't login a user - not found");
            return new Text.ResText(R.string.error_user_not_found, null);
        }
        Timber.w(this.error, "Couldn't login a user: %s", str);
        // Any other text gets no mapped message; it has already been logged with the error.
        return null;
    }
}
