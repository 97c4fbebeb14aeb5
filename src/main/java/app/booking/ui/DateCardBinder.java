/*
 * Sets up a date card holder once, when it is created. It gives the border a gray default stroke,
 * marks the container selected and sends container clicks to the date callback. It then registers
 * CardBorderBinder to fill the card and start its pulse on every bind.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.LinearLayout;

import app.viewbinding.CheckableCardBinding;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateCardBinder extends Lambda implements Function1 {

    public final Function1<LocalDate, Unit> onDateSelected;

    public DateCardBinder(Function1<? super LocalDate, Unit> onDateSelected) {
        super(1);
        this.onDateSelected = (Function1<LocalDate, Unit>) onDateSelected;
    }

    @Override
    public Object invoke(Object receiver) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) receiver;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        ((CheckableCardBinding) adapterDelegateViewBinding.getBinding()).borderLayout.setStrokeDefaultColor(SquireColors.grayColor.resolveColor(adapterDelegateViewBinding.getContext()));
        LinearLayout container = ((CheckableCardBinding) adapterDelegateViewBinding.getBinding()).container;
        Function1<LocalDate, Unit> onDateSelected = this.onDateSelected;
        // Set once here; nothing in these binders clears it, so every date card shows the selected
        // state.
        container.setSelected(true);
        // The listener is given the holder instead of an item, since no item is bound yet during
        // setup.
        container.setOnClickListener(new ClickDispatcher(onDateSelected, adapterDelegateViewBinding, 1));
        adapterDelegateViewBinding.bind(new CardBorderBinder(adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
