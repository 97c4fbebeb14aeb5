/*
 * Maps screen effects to payment-contract events: PayWithGoogle to Pay, Back to Dismiss,
 * ApplyPromo to AddPromoCode, RetryLoad to ToggleGooglePay and DismissError to Retry.
 */
package app.mapping.booking;

import app.booking.payment.PaymentInformationContract;
import app.booking.payment.Screen;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewEventMapper implements Function1 {
    public static final ViewEventMapper INSTANCE = new ViewEventMapper();

    @Override
    public Object invoke(Object o) {
        Screen.Effect event = (Screen.Effect) o;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof Screen.Effect.PayWithGoogle) {
            return PaymentInformationContract.Event2.Pay.INSTANCE;
        }
        if (event instanceof Screen.Effect.Back) {
            return PaymentInformationContract.Event2.Dismiss.INSTANCE;
        }
        if (event instanceof Screen.Effect.ApplyPromo) {
            return PaymentInformationContract.Event2.AddPromoCode.INSTANCE;
        }
        if (event instanceof Screen.Effect.RetryLoad) {
            return PaymentInformationContract.Event2.ToggleGooglePay.INSTANCE;
        }
        if (event instanceof Screen.Effect.DismissError) {
            return PaymentInformationContract.Event2.Retry.INSTANCE;
        }
        if (event instanceof Screen.Effect.ShowTips) {
            // ShowTips returns null, so no contract event is produced for this effect.
            return null;
        }
        // Any other effect type throws NoWhenBranchMatchedException rather than being passed over.
        throw new NoWhenBranchMatchedException();
    }
}
