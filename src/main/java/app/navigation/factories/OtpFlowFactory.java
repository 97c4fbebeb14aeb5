/*
 * A stateless one-argument function, reached through INSTANCE, that creates an OtpFlowScreen and
 * sets the given OtpFlowArgs through its argsDelegate property.
 */
package app.navigation.factories;

import app.otp.OtpFlowScreen;

import com.privovik.squire.screens.otp.data.OtpFlowArgs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtpFlowFactory extends Lambda implements Function1 {
    public static final OtpFlowFactory INSTANCE = new OtpFlowFactory();

    public OtpFlowFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        OtpFlowArgs it = (OtpFlowArgs) obj;
        // A null argument fails this check before the screen is constructed, so no screen without
        // args is returned.
        Intrinsics.checkNotNullParameter(it, "it");
        OtpFlowScreen.Companion.getClass();
        OtpFlowScreen fragment = new OtpFlowScreen();
        fragment.argsDelegate.setValue(fragment, OtpFlowScreen.propertyRefs[0], it);
        return fragment;
    }
}
