/*
 * Maps a server error message to user-facing text and logs the held throwable as a warning in both
 * outcomes.
 */
package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.text.Regex;
import timber.log.Timber;

public final class UserExistsErrorMapper extends Lambda<Text> implements Function1<String, Text> {
    public final Throwable cause;

    public UserExistsErrorMapper(Throwable th) {
        super(1);
        this.cause = th;
    }

    @Override
    public final Text invoke(String str) {
        Text.ResText resText;
        // containsMatchIn searches anywhere in the text, so "Error: Username x already exists in
        // the database." matches and yields error_user_exists. Any other message logs a generic
        // warning and returns null.
        if (new Regex("Username .* already exists in the database").containsMatchIn(str)) {
            Timber.w(this.cause, "Couldn't create a user - user exists");
            resText = new Text.ResText(R.string.error_user_exists, null);
        } else {
            Timber.w(this.cause, "Couldn't create a user");
            resText = null;
        }
        return resText;
    }
}
