/*
 * Another index-selected RxJava Function: caseIndex picks one of four bodies in apply, and payload
 * holds the captured object that body casts and uses. Case 0 maps an item together with a store
 * subject's latest value through a component. Case 1 screens authorization effects for a user with
 * an empty id. Case 2 turns an error into a promo-code failure. The default case reports a sign-in
 * error and returns a failed effect. Some cases return plain effects and others Observables, so
 * the operator that uses each index must expect that shape.
 */
package app.feature.handlers;

import app.auth.actions.AuthUnknownException;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.network.error.RetrofitException;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.SignInErrorMapper;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;

public final class MultiCaseFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final Object payload;

    public MultiCaseFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        switch(this.caseIndex) {
            case 0: {
                Store2 store = (Store2) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "this$0");
                Object latest = store.subject.getValue();
                // The subject must already hold a value: a null from getValue() fails this check
                // with a NullPointerException before the component is read.
                kotlin.jvm.internal.Intrinsics.checkNotNull(latest);
                Component component = store.component;
                if (component == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("component");
                    throw null;
                }
                // The component receives both the incoming item and the subject's latest value, so
                // each result depends on the current store state as well as the input.
                return component.mapWithLatest(input, latest);
            }
            case 1: {
                AuthorizationFeature.AuthorizationFeatureHandler handler = (AuthorizationFeature.AuthorizationFeatureHandler) this.payload;
                AuthorizationFeature.AuthorizationEffect effect = (AuthorizationFeature.AuthorizationEffect) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effect, "effect");
                // Only a LoggedInEffect can be diverted. Every
                // other effect is passed on wrapped in ObservableJust.
                if (effect instanceof AuthorizationFeature.AuthorizationEffect.LoggedInEffect) {
                    AuthorizationFeature.AuthorizationEffect.LoggedInEffect state = (AuthorizationFeature.AuthorizationEffect.LoggedInEffect) effect;
                    // an authorized state whose user has an empty id is logged
                    if (state.getUser().getId()
                            .length() == 0) {
                        timber.log.Timber.w(new AuthUnknownException());
                        // The stream from resetAuthorization(false) is returned in place of the
                        // effect, so a LoggedInEffect with an empty user id is never emitted.
                        return handler.resetAuthorization(false);
                    }
                }
                return new ObservableJust<>(effect);
            }
            case 2: {
                String unexpectedError = (String) this.payload;
                Throwable error = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unexpectedError, "$unexpectedError");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                AddPromoCodeFeature.Effect.Failure failure;
                if (error instanceof RetrofitException) {
                    String message = ((RetrofitException) error).getErrorMessage();
                    // For a RetrofitException the server's error message is used unless it is the
                    // empty string. For example, "" falls back to the captured unexpectedError
                    // text.
                    failure = new AddPromoCodeFeature.Effect.Failure(message.length() != 0 ? message : unexpectedError);
                } else {
                    String message = error.getMessage();
                    // Any other error keeps its own message and falls back to unexpectedError only
                    // when getMessage() is null.
                    failure = new AddPromoCodeFeature.Effect.Failure(message != null ? message : unexpectedError);
                }
                return failure;
            }
            default: {
                AuthEmailFeature.Actor actor = (AuthEmailFeature.Actor) this.payload;
                Throwable error = (Throwable) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actor, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                // errorHandler.handle gets the error plus a SignInErrorMapper built from it, and
                // its result is pushed to errorRelay; the returned RequestingCodeFailed then
                // carries the original error.
                actor.errorRelay.accept(actor.errorHandler.handle(error, new SignInErrorMapper(error)));
                return new AuthEmailFeature.Effect.RequestingCodeFailed(error);
            }
        }
    }
}
