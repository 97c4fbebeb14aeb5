/*
 * Maps reserve-and-pay wishes to analytics strings. getTitle gives a snake_case name for each
 * known wish, and getMessage gives a message only for Pay. Any other wish yields null from both.
 */
package elvolor.analytics;

import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;

import kotlin.jvm.internal.Intrinsics;

import app.notify.MessagePresenter;

public final class ReserveAndPayEventNames extends MessagePresenter {
    /**
     * A stateless singleton, so one instance serves all callers.
     */
    public static final ReserveAndPayEventNames INSTANCE = new ReserveAndPayEventNames();

    @Override // app.notify.MessagePresenter
    public String getMessage(Object obj) {
        // A non-Wish argument throws ClassCastException here.
        ReserveAndPayFeature.Wish wish = (ReserveAndPayFeature.Wish) obj;
        Intrinsics.checkNotNullParameter(wish, "wish");
        if (wish instanceof ReserveAndPayFeature.Wish.Pay) {
            // Pay is matched by type because its instances carry data.
            return "Reserve and Pay Confirmed";
        }
        // Every wish other than Pay has no message.
        return null;
    }

    @Override // app.notify.MessagePresenter
    public String getTitle(Object obj) {
        ReserveAndPayFeature.Wish wish = (ReserveAndPayFeature.Wish) obj;
        Intrinsics.checkNotNullParameter(wish, "wish");
        // Singleton wishes are compared with areEqual; the data-carrying ones, Pay and
        // SetPaymentMethod, are matched with instanceof.
        if (Intrinsics.areEqual(wish, ReserveAndPayFeature.Wish.ChangePaymentMethod.INSTANCE)) {
            return "change_payment_method";
        }
        if (Intrinsics.areEqual(wish, ReserveAndPayFeature.Wish.Close.INSTANCE)) {
            return "close";
        }
        if (wish instanceof ReserveAndPayFeature.Wish.Pay) {
            return "pay";
        }
        if (Intrinsics.areEqual(wish, ReserveAndPayFeature.Wish.PayConfirm.INSTANCE)) {
            return "pay_confirm";
        }
        if (wish instanceof ReserveAndPayFeature.Wish.SetPaymentMethod) {
            return "set_payment_method";
        }
        if (Intrinsics.areEqual(wish, ReserveAndPayFeature.Wish.ToggleShowMore.INSTANCE)) {
            return "toggle_show_more";
        }
        // A wish not listed here gets a null title.
        return null;
    }
}
