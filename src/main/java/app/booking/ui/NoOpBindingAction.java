/*
 * Stateless step that takes a view holder, rejects null with NullPointerException and otherwise
 * does nothing.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBindingAction extends Lambda implements Function1 {
    public static final NoOpBindingAction INSTANCE = new NoOpBindingAction();

    public NoOpBindingAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns Unit, so it fits any slot that expects a holder action.
        Intrinsics.checkNotNullParameter((AdapterDelegateViewBindingViewHolder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
