/*
 * Setup for loading placeholder rows, run once per view holder: it registers ShowShimmerAction for
 * when the view attaches to the window and HideShimmerAction for when it detaches, so the shimmer
 * runs only while the row is attached. It binds no content.
 */
package app.listitem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShimmerBindingInitializer extends Lambda implements Function1 {
    public static final ShimmerBindingInitializer INSTANCE = new ShimmerBindingInitializer();

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder binding = (AdapterDelegateViewBindingViewHolder) o;
        binding.onViewAttachedToWindow(new ShowShimmerAction(binding));
        binding.onViewDetachedFromWindow(new HideShimmerAction(binding));
        return Unit.INSTANCE;
    }

    public ShimmerBindingInitializer() {
        super(1);
    }
}
