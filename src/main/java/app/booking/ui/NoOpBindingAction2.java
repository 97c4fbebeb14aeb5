/*
 * Holder setup step that only checks that the holder is non-null. It adds no listeners and
 * registers no bind block, so a row built with it shows its layout unchanged.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBindingAction2 extends Lambda implements Function1 {

    public static final NoOpBindingAction2 INSTANCE = new NoOpBindingAction2();

    public NoOpBindingAction2() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Intrinsics.checkNotNullParameter((AdapterDelegateViewBindingViewHolder) receiver, "$this$adapterDelegateViewBinding");
        return Unit.INSTANCE;
    }
}
