/*
 * Turns verification-code view events into ValriNixFeature wishes through one type switch over the
 * event. DidEnterCode becomes EnterCode carrying the entered code, and Dismissed, Cancelled and
 * Initial become the singleton wishes Dismiss, Cancel and Start. The mapper is stateless, so the
 * shared INSTANCE can be used from any caller.
 */
package app.mapping;

import app.valrinix.VerificationCodeContract;

import com.privovik.squire.ribs.auth_flow.kyc_flow.appointment_lookup.feature.ValriNixFeature;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class EventMapper
        implements Function1<VerificationCodeContract.ViewEvent, ValriNixFeature.Wish> {
    public static final EventMapper INSTANCE = new EventMapper();

    /**
     * The subtypes are checked in a fixed order, and Initial is checked last. An event of no known
     * subtype throws, and so does a null event, because every instanceof test fails for null.
     */
    @Override
    public ValriNixFeature.Wish invoke(VerificationCodeContract.ViewEvent event) {
        ValriNixFeature.Wish wish;
        if (event instanceof VerificationCodeContract.ViewEvent.DidEnterCode) {
            // This is the only branch that carries data, and the code is read from the event as it
            // is.
            wish = new ValriNixFeature.Wish.EnterCode(
                    ((VerificationCodeContract.ViewEvent.DidEnterCode) event).getCode());
        } else if (event instanceof VerificationCodeContract.ViewEvent.Dismissed) {
            wish = ValriNixFeature.Wish.Dismiss.INSTANCE;
        } else if (event instanceof VerificationCodeContract.ViewEvent.Cancelled) {
            wish = ValriNixFeature.Wish.Cancel.INSTANCE;
        } else {
            if (!(event instanceof VerificationCodeContract.ViewEvent.Initial)) {
                // Any new ViewEvent subtype must get a branch here, or it ends up in this throw.
                throw new NoWhenBranchMatchedException();
            }
            wish = ValriNixFeature.Wish.Start.INSTANCE;
        }
        return wish;
    }
}
