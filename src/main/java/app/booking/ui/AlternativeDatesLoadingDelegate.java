package app.booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up alternative barber section cells so the show and hide shimmer actions act on this
 * holder's binding.
 */
public final class AlternativeDatesLoadingDelegate extends Lambda implements Function1 {
    public static final AlternativeDatesLoadingDelegate instance;

    static {
        instance = new AlternativeDatesLoadingDelegate();
    }

    @Override
    public Object invoke(Object o) {
        es.a_2 holder = (es.a_2)o;
        gw.j_2.e(holder, "$this$adapterDelegateViewBinding");
        holder.c(new ShowBarberShimmer(holder));
        holder.d(new HideBarberShimmer(holder));
        return Unit.INSTANCE;
    }

    public AlternativeDatesLoadingDelegate() {
        super(1);
    }
}
