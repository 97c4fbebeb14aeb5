/*
 * Adapts the handler's sendDeviceToken into a one-argument function object that receives the token
 * as an untyped Object.
 */
package com.privovik.squire.data.auth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stdlib.core.q_2;

/** Passes the received string on to the handler's sendDeviceToken. */
public final class AuthorizationCallbackLambda extends Lambda implements fw.l_2 {
    public final AuthorizationFeature.AuthorizationFeatureHandler $callback;

    public AuthorizationCallbackLambda(AuthorizationFeature.AuthorizationFeatureHandler authorizationFeatureHandler) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.$callback = authorizationFeatureHandler;
    }

    @Override
    public Object invoke(Object o) {
        String deviceToken = (String) o;
        // A null token fails here, reported under the parameter name "it", and sendDeviceToken is
        // never called.
        Intrinsics.checkNotNullParameter(deviceToken, "it");
        this.$callback.sendDeviceToken(deviceToken);
        return q_2.a;
    }
}
