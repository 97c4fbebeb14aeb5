/*
 * On each bind, shows the bound CategoryFilterItem's model as the only entry of the filter widget.
 * Payloads are checked for null but otherwise ignored, so partial and full binds redraw the same
 * way.
 */
package app.booking.chooseservice2;

import kotlin.collections.CollectionsKt;
import com.privovik.squireui.widgets.SelectItemWidget;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.viewbinding.SelectItemPairBinding;

public final class CategoryFilterBindingInit extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<CategoryFilterItem, SelectItemPairBinding> $this_adapterDelegateViewBinding;

    public CategoryFilterBindingInit(AdapterDelegateViewBindingViewHolder<CategoryFilterItem, SelectItemPairBinding> adapterViewHolder) {
        super(1);
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        AdapterDelegateViewBindingViewHolder<CategoryFilterItem, SelectItemPairBinding> adapterViewHolder = this.$this_adapterDelegateViewBinding;
        // secondItem is the same widget as firstItem, where CategoryFilterSetup attaches the
        // selection listener, so the items and that listener live on one view.
        SelectItemWidget selectItemWidget = ((SelectItemPairBinding) adapterViewHolder.getBinding()).secondItem;
        Intrinsics.checkNotNullExpressionValue(selectItemWidget, "binding.categoriesFilterView");
        // A one-element list: the widget always offers exactly the current item's model and
        // nothing else.
        List list = CollectionsKt.listOf(adapterViewHolder.getItem().model);
        selectItemWidget.setItems(list, null);
        return Unit.INSTANCE;
    }
}
