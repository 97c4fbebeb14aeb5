/*
 * A stateless one-argument function, reached through INSTANCE, that builds a new OtpEmailScreen
 * and stores the given OtpEmailArgs in its argsHolder delegate.
 */
package app.navigation.factories;

import com.privovik.squire.screens.otp.email.data.OtpEmailArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import otp.email.OtpEmailScreen;

public final class OtpEmailFactory extends Lambda implements Function1 {
    public static final OtpEmailFactory INSTANCE = new OtpEmailFactory();

    public OtpEmailFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        OtpEmailArgs it = (OtpEmailArgs) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        OtpEmailScreen.Companion.getClass();
        OtpEmailScreen fragment = new OtpEmailScreen();
        // argsDelegates[0] is passed as the property reference for that delegate. Each call yields
        // a separate screen holding its own args.
        fragment.argsHolder.setValue(fragment, OtpEmailScreen.argsDelegates[0], it);
        return fragment;
    }
}
