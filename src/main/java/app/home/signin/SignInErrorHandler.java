/*
 * RxJava error consumer for a failed appointment load by confirmation code. It always logs the
 * error with the code and the openAppointment flag, and it signs the user out by sending
 * LogoutAction to the actor's auth relay only in one case: a RetrofitException whose response has
 * status 409, while neither openAppointment nor fromSplash is set.
 */
package app.home.signin;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.network.error.RetrofitException;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import retrofit2.Response;
import timber.log.Timber;

public final class SignInErrorHandler implements Consumer {
    public final String code;
    public final boolean openAppointment;
    public final boolean fromSplash;
    public final MainFlowFeature.Actor feature;

    @Override
    public final void accept(Object o) throws Exception {
        MainFlowFeature.Actor actor = this.feature;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(this.code, "$code");
        Intrinsics.checkNotNullParameter(actor, "this$0");
        Timber.Forest logger = Timber.Forest;
        logger.d(th, "Couldn't load an appointment with code " + this.code + ", openAppointment:" + this.openAppointment);
        // If either flag is set, or the error is not a RetrofitException, the handler only logs.
        if (!this.openAppointment && !this.fromSplash && (th instanceof RetrofitException)) {
            Response response = ((RetrofitException) th).getResponse();
            boolean isConflict = false;
            // A null response counts as no conflict; only status 409 (Conflict) leads to logout.
            if (response != null && response.code() == 409) {
                isConflict = true;
            }
            if (isConflict) {
                logger.w("Got a 409 on splashscreen when loading the main reservation. Signing out...");
                actor.authRelay.accept(AuthorizationFeature.AuthorizationAction.LogoutAction.INSTANCE);
            }
        }
    }

    public SignInErrorHandler(String code, boolean openAppointment, boolean fromSplash, MainFlowFeature.Actor actor) {
        this.code = code;
        this.openAppointment = openAppointment;
        this.fromSplash = fromSplash;
        this.feature = actor;
    }
}
