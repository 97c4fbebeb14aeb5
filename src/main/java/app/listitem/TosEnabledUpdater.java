/*
 * Bind block for the tos row: on each bind, full or payload-only, it copies the current item's
 * enabled flag onto the text view. The item is read from the holder at call time, so a recycled
 * holder shows its new item.
 */
package app.listitem;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.SingleTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TosEnabledUpdater extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<IdentifiedListItem, SingleTextBinding> binding;

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder<IdentifiedListItem, SingleTextBinding> binding = this.binding;
        binding.getBinding().textView.setEnabled(binding.getItem().getEnabled());
        return Unit.INSTANCE;
    }

    public TosEnabledUpdater(AdapterDelegateViewBindingViewHolder<IdentifiedListItem, SingleTextBinding> binding) {
        super(1);
        this.binding = binding;
    }
}
