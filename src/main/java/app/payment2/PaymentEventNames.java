package app.payment2;

import app.booking.payment.Screen;

import app.notify.MessagePresenter;

public final class PaymentEventNames extends MessagePresenter {
    public static final PaymentEventNames INSTANCE = new PaymentEventNames();

    @Override
    public String getMessage(Object obj) {
        Screen.Effect eff = (Screen.Effect) obj;
        gw.j_2.e(eff, "event");
        // Only PayGoogle has a message. Every other effect gets null.
        if (gw.j_2.a(eff, Screen.Effect.PayGoogle.INSTANCE)) {
            return "Reserve and Pay Confirmed";
        }
        return null;
    }

    @Override
    public String getTitle(Object obj) {
        Screen.Effect eff = (Screen.Effect) obj;
        gw.j_2.e(eff, "event");
        // Five effects have titles. An effect outside these five gets a null title.
        if (gw.j_2.a(eff, Screen.Effect.ApplyPromo.INSTANCE)) {
            return "apply_promo";
        }
        if (gw.j_2.a(eff, Screen.Effect.Close.INSTANCE)) {
            return "close";
        }
        if (gw.j_2.a(eff, Screen.Effect.PayGoogle.INSTANCE)) {
            return "pay_google";
        }
        if (gw.j_2.a(eff, Screen.Effect.RemovePromo.INSTANCE)) {
            return "remove_promo";
        }
        if (gw.j_2.a(eff, Screen.Effect.ElvoLor.INSTANCE)) {
            return "reserve_pay";
        }
        return null;
    }
}
