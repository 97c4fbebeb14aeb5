package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import app.rib.screens.ClickListener2;
import app.viewbinding.TimeWorkingItemBinding;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Makes the whole card root clickable and hands onItemClick, which takes a date and a time, to its
 * listener.
 */
public final class TimeSlotClickDelegate extends Lambda implements Function1 {
    public final Function2<LocalDate, LocalTime, Unit> onItemClick;

    @Override
    public Object invoke(Object o) {
        AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder)o;
        Intrinsics.checkNotNullParameter(holder, "$this$interpolatableItemDelegate");
        // The holder's binding must be a TimeWorkingItemBinding, or this cast throws.
        ViewGroup root = ((TimeWorkingItemBinding)holder.a).root;
        Function2<LocalDate, LocalTime, Unit> itemClick = this.onItemClick;
        root.setOnClickListener(new ClickListener2(itemClick, holder, 10));
        return Unit.INSTANCE;
    }

    public TimeSlotClickDelegate(Function2<? super LocalDate, ? super LocalTime, Unit> onItemClick) {
        super(1);
        // The cast only narrows the generic types. The same function object is stored.
        this.onItemClick = (Function2<LocalDate, LocalTime, Unit>)onItemClick;
    }
}
