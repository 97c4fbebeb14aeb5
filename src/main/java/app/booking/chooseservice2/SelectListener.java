package app.booking.chooseservice2;

import com.privovik.squireui.widgets.SelectItemWidget;
import app.divider2.GeoPoint;
import app.divider2.SimpleTextItem;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.viewbinding.SelectItemPairBinding;

/**
 * On selection it reports where firstItem sits in the window. The selected item itself is not
 * passed on.
 */
public final class SelectListener implements SelectItemWidget.ItemSelectedListener {
    public final AdapterDelegateViewBindingViewHolder<CategoryItem, SelectItemPairBinding> $this_adapterDelegateViewBinding;
    public final int[] $tmpArray;
    public final Function1<GeoPoint, Unit> $onSelected;

    public SelectListener(AdapterDelegateViewBindingViewHolder<CategoryItem, SelectItemPairBinding> adapterViewHolder, int[] iArr, Function1<? super GeoPoint, Unit> function1) {
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
        this.$tmpArray = iArr;
        this.$onSelected = (Function1<GeoPoint, Unit>) function1;
    }

    @Override // com.privovik.squireui.widgets.SelectItemWidget.ItemSelectedListener
    public void onItemSelected(SimpleTextItem simpleTextItem) {
        ((SelectItemPairBinding) this.$this_adapterDelegateViewBinding.a).firstItem.getLocationInWindow(this.$tmpArray);
        this.$onSelected.invoke(new GeoPoint(this.$tmpArray[0], this.$tmpArray[1]));
    }
}
