/*
 * Toothpick module for an OtpFlowScreen that binds the screen's OtpFlowArgs as a fixed instance
 * and binds OtpCommon.ParentListener to a provider built around the screen.
 */
package app.otp;

import com.privovik.squire.screens.otp.common.OtpCommon;
import com.privovik.squire.screens.otp.data.OtpFlowArgs;

import di.providers.ProvidesViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import toothpick.config.Module;

public final class OtpModule extends Module {
    public OtpModule(OtpFlowScreen otpFlowScreen) {
        Intrinsics.checkNotNullParameter(otpFlowScreen, "fragment");
        // The arguments are read from the screen's delegate when the module is constructed, so
        // they must already be set.
        bind(OtpFlowArgs.class).toInstance((OtpFlowArgs) otpFlowScreen.argsDelegate.getValue(otpFlowScreen, OtpFlowScreen.delegatedProperties[0]));
        bind(OtpCommon.ParentListener.class).toProviderInstance(new ProvidesViewModelProvider(otpFlowScreen, 3));
    }
}
