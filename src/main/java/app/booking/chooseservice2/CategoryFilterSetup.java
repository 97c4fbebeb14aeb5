package app.booking.chooseservice2;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.divider2.GeoPoint;
import app.viewbinding.SelectItemPairBinding;

/**
 * Setup for category rows. One int[2] is created per holder and shared by every selection on it.
 */
public final class CategoryFilterSetup extends Lambda implements Function1 {
    public final Function1<GeoPoint, Unit> $onSelected;

    public CategoryFilterSetup(Function1<? super GeoPoint, Unit> function1) {
        super(1);
        this.$onSelected = (Function1<GeoPoint, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        ((SelectItemPairBinding) adapterViewHolder.a).firstItem.setSelectedListener(new SelectListener(adapterViewHolder, new int[2], this.$onSelected));
        // Registered through a, so every bind refills the categories.
        adapterViewHolder.a(new CategoryFilterBindingInit(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
