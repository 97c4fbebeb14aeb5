/*
 * Zero-argument callback that, each time it runs, dispatches OtpFlow.Msg.Proceed to the
 * OtpFlowScreen it was built with and returns Unit.
 */
package app.otp;

import com.privovik.squire.screens.otp.OtpFlow;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OtpCompleteCallback extends Lambda<Unit> implements Function0<Unit> {
    public final OtpFlowScreen flow;

    public OtpCompleteCallback(OtpFlowScreen otpFlowScreen) {
        // The arity passed to Lambda is 0, matching invoke taking no arguments.
        super(0);
        this.flow = otpFlowScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.flow.dispatch(OtpFlow.Msg.Proceed.INSTANCE);
        return Unit.INSTANCE;
    }
}
