// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient: its sign-in intent opens the
// stand-in sign-in screen (internal.SignInHubActivity); signing out forgets the last account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
    }

    /**
     * Returns a task that is already complete, unlike Google's, whose task completes only once
     * Play services has signed the user out.
     */
    public Task<Void> signOut() {
        SignInHubActivity.forget(context);
        return Tasks.forResult(null);
    }
}
