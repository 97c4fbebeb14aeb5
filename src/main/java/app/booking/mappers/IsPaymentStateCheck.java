/*
 * Predicate returning true only when its argument implements NestedScrollingChild.
 */
package app.booking.mappers;

import androidx.core.view.NestedScrollingChild;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsPaymentStateCheck extends Lambda implements Function1 {
    public static final IsPaymentStateCheck INSTANCE = new IsPaymentStateCheck();

    public IsPaymentStateCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object $receiver) {
        // instanceof yields false for null, so a null argument returns false rather than throwing.
        return $receiver instanceof NestedScrollingChild;
    }
}
