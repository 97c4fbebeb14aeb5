/*
 * Lets one Observer class serve five LiveData uses, chosen by kind. Kind 0 hands each value to an
 * EffektFragment as an effect. Kind 1 wraps a ViewLifecycleDelegate in a FragmentDelegate$1$1 and
 * passes it to the emitted owner's lifecycle. Kinds 2, 3 and any other value pass the target and
 * the value to static methods on payment-sheet activities. The target and value must have the
 * runtime types the chosen branch casts to.
 */
package app.collapsing;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.privovik.common.presentation.fragments.EffektFragment;
import com.privovik.common.presentation.fragments.delegates.FragmentDelegate$1$1;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.view.AddPaymentMethodActivity;

import app.fragments.loading.ViewLifecycleDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LiveDataObserver implements Observer {
  /**
   * Fixed at construction. Values 0 to 3 have their own case, and every other value takes the
   * AddPaymentMethodActivity branch.
   */
  public final int kind;
  public final Object target;

  public LiveDataObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object t) {
    switch (kind) {
      case 0: {
        EffektFragment effektFragment = (EffektFragment) target;
        int i = EffektFragment.COMPANION_INIT;
        Objects.requireNonNull(effektFragment);
        // Tags the next Timber log call with the fragment's simple class name before the effect is
        // handled.
        timber.log.Timber.tag(effektFragment.getClass().getSimpleName());
        effektFragment.handleEffect(t);
        return;
      }
      case 1: {
        ViewLifecycleDelegate this$0 = (ViewLifecycleDelegate) target;
        LifecycleOwner viewLifecycleOwner = (LifecycleOwner) t;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null owner is skipped, so the wrapper is passed on only when a view lifecycle exists.
        if (viewLifecycleOwner != null) {
          Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
          if (lifecycle != null) {
            lifecycle.a(new FragmentDelegate$1$1(this$0));
          }
        }
        return;
      }
      case 2: {
        PaymentOptionsActivity.s((PrimaryButton) target, (Boolean) t);
        return;
      }
      case 3: {
        PaymentSheetActivity.C((PaymentSheetActivity) target, (PaymentSheetResult) t);
        return;
      }
      default: {
        AddPaymentMethodActivity.k((AddPaymentMethodActivity) target, (kotlin.Result) t);
        return;
      }
    }
  }
}
