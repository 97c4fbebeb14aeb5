package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlternativeDatesDelegate extends Lambda implements Function1 {
    public static final AlternativeDatesDelegate instance;

    static {
        instance = new AlternativeDatesDelegate();
    }

    /**
     * Sets up header rows. HideRowShimmer and BindRowTextViews both capture this holder, so they
     * only touch its views.
     */
    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        holder.d(new HideRowShimmer(holder));
        holder.a(new BindRowTextViews(holder));
        return Unit.INSTANCE;
    }

    public AlternativeDatesDelegate() {
        super(1);
    }
}
