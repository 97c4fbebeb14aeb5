package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Setup for a date header holder. It passes a SlotTextBinder for this holder to its a method, and
 * does nothing else.
 */
public final class DateHeaderDelegate extends Lambda implements Function1 {
    public static final DateHeaderDelegate INSTANCE = new DateHeaderDelegate();

    public DateHeaderDelegate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        adapterDelegateViewBinding.a(new SlotTextBinder(adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
