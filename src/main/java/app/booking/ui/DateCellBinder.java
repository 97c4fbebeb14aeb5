package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import com.privovik.common.utils.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewbinding.AlternativeDateCellBinding;

/**
 * Rebinds a date cell each time it runs. The payload list is ignored but must be non-null.
 */
public final class DateCellBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<AlternativeDateItem, AlternativeDateCellBinding> delegate;

    public DateCellBinder(AdapterDelegateViewBindingViewHolder<AlternativeDateItem, AlternativeDateCellBinding> adapterViewHolder) {
        super(1);
        this.delegate = adapterViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        AdapterDelegateViewBindingViewHolder<AlternativeDateItem, AlternativeDateCellBinding> adapterViewHolder = this.delegate;
        AlternativeDateCellBinding alternativeDateCellBinding = adapterViewHolder.a;
        // The root's selected state reflects the item's selected flag, so state-based drawables on
        // the card follow the selection.
        alternativeDateCellBinding.root.setSelected(adapterViewHolder.b().selected);
        // The texts are resolved against the binding's context on every bind, so locale or
        // resource changes show up on the next rebind.
        alternativeDateCellBinding.weekDayName.setText(adapterViewHolder.b().weekDayNameText.resolve(ViewUtils.getContext(alternativeDateCellBinding)));
        alternativeDateCellBinding.weekDayNumber.setText(adapterViewHolder.b().weekDayNumberText.resolve(ViewUtils.getContext(alternativeDateCellBinding)));
        alternativeDateCellBinding.monthName.setText(adapterViewHolder.b().monthNameText.resolve(ViewUtils.getContext(alternativeDateCellBinding)));
        return Unit.INSTANCE;
    }
}
