package app.booking.ui;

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
        es.a_2 holder = (es.a_2)o;
        gw.j_2.e(holder, "$this$adapterDelegateViewBinding");
        holder.d(new HideRowShimmer(holder));
        holder.a(new BindRowTextViews(holder));
        return Unit.INSTANCE;
    }

    public AlternativeDatesDelegate() {
        super(1);
    }
}
