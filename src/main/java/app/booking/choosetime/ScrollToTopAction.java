package app.booking.choosetime;

import app.viewbinding.RecyclerPairBinding;

public final class ScrollToTopAction extends gw.l_2 implements fw.a_2 {

    public final RecyclerPairBinding binding;
    public final boolean scrollToTop;

    @Override
    public final Object invoke() {
        // Does nothing when scrollToTop is false. Only secondList is moved to position 0, never
        // the other list.
        if (this.scrollToTop) {
            this.binding.secondList.scrollToPosition(0);
        }
        return uv.q_2.a;
    }

    public ScrollToTopAction(boolean scrollToTop, RecyclerPairBinding recyclerPairBinding) {
        super(0);
        this.scrollToTop = scrollToTop;
        this.binding = recyclerPairBinding;
    }
}
