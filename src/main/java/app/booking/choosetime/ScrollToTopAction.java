package app.booking.choosetime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.viewbinding.RecyclerPairBinding;

public final class ScrollToTopAction extends Lambda implements Function0 {

    public final RecyclerPairBinding binding;
    public final boolean scrollToTop;

    @Override
    public final Object invoke() {
        // Does nothing when scrollToTop is false. Only secondList is moved to position 0, never
        // the other list.
        if (this.scrollToTop) {
            this.binding.secondList.scrollToPosition(0);
        }
        return Unit.a;
    }

    public ScrollToTopAction(boolean scrollToTop, RecyclerPairBinding recyclerPairBinding) {
        super(0);
        this.scrollToTop = scrollToTop;
        this.binding = recyclerPairBinding;
    }
}
