/*
 * Sets up each loading-row holder so its shimmer runs only while the row is on screen. Attaching
 * the view to the window starts it through ShowShimmerAction, and detaching stops it through
 * HideShimmerAction.
 */
package appointmentlist;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemDelegate extends Lambda implements Function1 {
    public static final LoadingItemDelegate INSTANCE = new LoadingItemDelegate();

    public LoadingItemDelegate() {
        super(1);
    }

    public Object invoke(Object p) {
        AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder)p;
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Both callbacks capture the holder, not an item, so they act on whichever row that holder
        // currently shows.
        $this$adapterDelegateViewBinding.onViewAttachedToWindow(new ShowShimmerAction($this$adapterDelegateViewBinding));
        $this$adapterDelegateViewBinding.onViewDetachedFromWindow(new HideShimmerAction($this$adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
