/*
 * Turns a failed sign-in code request into the feature's failure effect and reports it at the same
 * time. apply pushes the handled error onto the actor's error relay, then returns
 * RequestingCodeFailed carrying the same throwable. Both switch branches run the same steps, so
 * the variant value does not change the result.
 */
package auth.email;

import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.SignInErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class EmailSignInErrorMapper implements Function {
	public final int variant;
	public final AuthEmailFeature.Actor actor;

	public EmailSignInErrorMapper(AuthEmailFeature.Actor actor, int i) {
		this.variant = i;
		this.actor = actor;
	}

	@Override // Function
	public final Object apply(Object obj) throws Exception {
		switch (this.variant) {
			case 0:
				AuthEmailFeature.Actor actor = this.actor;
				Throwable error = (Throwable) obj;
				Intrinsics.checkNotNullParameter(actor, "this$0");
				Intrinsics.checkNotNullParameter(error, "it");
				// The error goes to the error handler with a SignInErrorMapper built from it, and
				// whatever the handler returns is sent to the relay before the effect is returned.
				actor.errorRelay.accept(actor.errorHandler.handle(error, new SignInErrorMapper(error)));
				return new AuthEmailFeature.Effect.RequestingCodeFailed(error);
			default:
				AuthEmailFeature.Actor actor2 = this.actor;
				Throwable error2 = (Throwable) obj;
				Intrinsics.checkNotNullParameter(actor2, "this$0");
				Intrinsics.checkNotNullParameter(error2, "it");
				actor2.errorRelay.accept(actor2.errorHandler.handle(error2, new SignInErrorMapper(error2)));
				return new AuthEmailFeature.Effect.RequestingCodeFailed(error2);
		}
	}
}
