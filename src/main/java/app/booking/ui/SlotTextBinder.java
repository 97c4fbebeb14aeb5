package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.viewbinding.DateHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bind step for a date header. Each call sets the subtitle from the text of holder.b(), resolved
 * against holder.c.
 */
public final class SlotTextBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<DateHeaderItem, DateHeaderBinding> holder;

    public SlotTextBinder(AdapterDelegateViewBindingViewHolder<DateHeaderItem, DateHeaderBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        AdapterDelegateViewBindingViewHolder<DateHeaderItem, DateHeaderBinding> holder = this.holder;
        holder.a.subtitle.setText(holder.b().text.resolve(this.holder.c));
        return Unit.INSTANCE;
    }
}
