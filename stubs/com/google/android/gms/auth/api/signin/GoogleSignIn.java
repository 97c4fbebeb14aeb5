// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn (entry points of the sign-in stand-in).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (account != null) return Tasks.forResult(account);
        Status status = data == null ? null : data.getParcelableExtra(SignInHubActivity.EXTRA_STATUS);
        return Tasks.forException(ApiExceptionUtil.fromStatus(status != null ? status : Status.RESULT_INTERNAL_ERROR));
    }
}
