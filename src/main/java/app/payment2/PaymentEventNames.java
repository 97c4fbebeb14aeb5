/*
 * Names payment screen effects for a MessagePresenter. getTitle gives an event name for five
 * singleton effects. getMessage gives text only for PayWithGoogle. Every other effect gets null
 * from both methods, so a new Screen.Effect stays unnamed until a branch is added.
 */
package app.payment2;

import app.booking.payment.Screen;

import app.notify.MessagePresenter;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentEventNames extends MessagePresenter {
    public static final PaymentEventNames INSTANCE = new PaymentEventNames();

    @Override
    public String getMessage(Object obj) {
        Screen.Effect eff = (Screen.Effect) obj;
        Intrinsics.checkNotNullParameter(eff, "event");
        // Effects are compared with areEqual against singleton instances, so PayWithGoogle is the
        // only effect that has a message.
        if (Intrinsics.areEqual(eff, Screen.Effect.PayWithGoogle.INSTANCE)) {
            return "Reserve and Pay Confirmed";
        }
        return null;
    }

    @Override
    public String getTitle(Object obj) {
        Screen.Effect eff = (Screen.Effect) obj;
        Intrinsics.checkNotNullParameter(eff, "event");
        if (Intrinsics.areEqual(eff, Screen.Effect.ApplyPromo.INSTANCE)) {
            return "apply_promo";
        }
        if (Intrinsics.areEqual(eff, Screen.Effect.Back.INSTANCE)) {
            return "close";
        }
        if (Intrinsics.areEqual(eff, Screen.Effect.PayWithGoogle.INSTANCE)) {
            return "pay_google";
        }
        if (Intrinsics.areEqual(eff, Screen.Effect.RemovePromo.INSTANCE)) {
            return "remove_promo";
        }
        if (Intrinsics.areEqual(eff, Screen.Effect.ElvoLor.INSTANCE)) {
            return "reserve_pay";
        }
        // Any effect outside the five matched above, including non-singleton effects, gets a null
        // title.
        return null;
    }
}
