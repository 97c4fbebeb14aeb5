/*
 * Stateless two-argument step that takes a view holder and a number and does nothing beyond
 * checking them.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpDelegateAction extends Lambda implements Function2 {
    public static final NoOpDelegateAction INSTANCE = new NoOpDelegateAction();

    public NoOpDelegateAction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The number is unboxed to float and discarded; a null there throws NullPointerException
        // before the holder check runs.
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) obj;
        ((Number) obj2).floatValue();
        Intrinsics.checkNotNullParameter(holder, "$this$null");
        return Unit.INSTANCE;
    }
}
