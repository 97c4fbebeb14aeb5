/*
 * Setup block for rows that need no listeners and no per-bind work. It only checks that the holder
 * is non-null and then returns. One shared instance serves every row type that uses it.
 */
package app.booking.chooseservice2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopBindingInit extends Lambda implements Function1 {
    public static final NoopBindingInit INSTANCE = new NoopBindingInit();

    public NoopBindingInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AdapterDelegateViewBindingViewHolder) obj, "$this$adapterDelegateViewBinding");
        return Unit.INSTANCE;
    }
}
