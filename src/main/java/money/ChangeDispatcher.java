/*
 * One observer class that serves seven observation sites. The kind, fixed at construction, decides
 * how target and the changed value are cast and which handler gets them. Kind 0 moves a
 * LifecycleVar to a newly observed owner. Kinds 1 to 5 and the default case forward to static
 * methods on payment session, payment sheet, challenge and payment flow classes.
 */
package money;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import com.privovik.common.LifecycleVar;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentFlowActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeDispatcher implements h0_2 {
    public final int kind;
    public final Object target;

    /**
     * The runtime type of target must match kind. A target of the wrong type makes onChanged fail
     * with a ClassCastException; for example, kind 1 needs a PaymentSession.
     */
    public ChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0 -> {
                LifecycleVar lifecycleVar = (LifecycleVar) target;
                x_2 owner = (x_2) t;
                Intrinsics.checkNotNullParameter(lifecycleVar, "this$0");
                // A null owner skips the lifecycle call, but the field below is still set, to
                // null.
                if (owner != null) {
                    q_2 lifecycle = owner.getLifecycle();
                    if (lifecycle != null) {
                        // Called only when both the owner and its lifecycle are non-null.
                        lifecycle.a(lifecycleVar);
                    }
                }
                // Assigned after the lifecycle call and even when owner is null, so lifecycleOwner
                // always holds the latest value observed.
                lifecycleVar.lifecycleOwner = owner;
            }
            case 1 -> PaymentSession.a((PaymentSession) target, (PaymentSessionData) t);
            case 2 -> PaymentSheetActivity.B((Function1) target, (PaymentSheetViewState) t);
            case 3 -> PaymentSheetAddPaymentMethodFragment.k((PaymentSheetAddPaymentMethodFragment) target, (PaymentSelection) t);
            case 4 -> ChallengeActivity.k((ChallengeActivity) target, (ChallengeAction) t);
            case 5 -> ChallengeFragment.h((ChallengeFragment) target, (ChallengeRequestResult) t);
            // Any kind outside 0 to 5 lands here, so an unexpected kind becomes a cast to
            // PaymentFlowActivity rather than a distinct error.
            default -> PaymentFlowActivity.l((PaymentFlowActivity) target, (uv.l_2) t);
        }
    }
}
