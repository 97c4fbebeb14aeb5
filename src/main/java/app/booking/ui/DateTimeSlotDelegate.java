package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.LinearLayout;

import java.time.LocalDateTime;

import app.viewbinding.CheckableCardBinding;

import booking.lorvidor.ui.ItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Setup for a date-time card. It sets a themed grey default border, marks the container selected,
 * sends clicks to onSelected, and passes a CardBindingAction to the holder's a method.
 */
public final class DateTimeSlotDelegate extends Lambda implements Function1 {
    public final Function1<LocalDateTime, Unit> onSelected;

    public DateTimeSlotDelegate(Function1<? super LocalDateTime, Unit> function1) {
        super(1);
        this.onSelected = (Function1<LocalDateTime, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        ((CheckableCardBinding) adapterDelegateViewBinding.a).borderLayout.setStrokeDefaultColor(SquireColors.grayColor.resolveColor(adapterDelegateViewBinding.c));
        LinearLayout container = ((CheckableCardBinding) adapterDelegateViewBinding.a).container;
        Function1<LocalDateTime, Unit> function1 = this.onSelected;
        // Set once at holder creation, so every container built here is selected whichever item is
        // bound later.
        container.setSelected(true);
        container.setOnClickListener(new ItemClickListener(function1, adapterDelegateViewBinding, 2));
        adapterDelegateViewBinding.a(new CardBindingAction(adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
