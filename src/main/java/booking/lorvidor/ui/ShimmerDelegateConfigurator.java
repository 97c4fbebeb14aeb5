/*
 * Configures a loading cell holder so that its shimmer runs only while the view is attached.
 * Attaching starts it through ShowShimmerAction, and detaching stops it through HideShimmerAction.
 * Both handlers are registered once per holder, and the method returns Unit.
 */
package booking.lorvidor.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShimmerDelegateConfigurator extends Lambda implements Function1 {
    public static final ShimmerDelegateConfigurator INSTANCE = new ShimmerDelegateConfigurator();

    public ShimmerDelegateConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        $this$adapterDelegateViewBinding.onViewAttachedToWindow(new ShowShimmerAction($this$adapterDelegateViewBinding));
        // The detach handler balances the attach handler, so the animation does not keep running
        // on a view that has left the window.
        $this$adapterDelegateViewBinding.onViewDetachedFromWindow(new HideShimmerAction($this$adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
