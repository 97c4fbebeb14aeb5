package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.LinearLayout;

import java.time.LocalDate;

import app.booking.chooseservice2.BindingClickListener;

import app.viewbinding.ListItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Setup for a date button row. Clicks on the root layout reach onDateSelected through
 * BindingClickListener, and an IconTextBinder is passed to the holder's a method.
 */
public final class DateClickDelegate extends Lambda implements Function1 {
    public final Function1<LocalDate, Unit> onDateSelected;

    public DateClickDelegate(Function1<? super LocalDate, Unit> function1) {
        super(1);
        this.onDateSelected = (Function1<LocalDate, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        LinearLayout rootLayout = ((ListItemBinding) adapterDelegateViewBinding.a).rootLayout;
        Function1<LocalDate, Unit> function1 = this.onDateSelected;
        // Set once per holder rather than on each bind.
        rootLayout.setOnClickListener(new BindingClickListener(function1, adapterDelegateViewBinding, 1));
        adapterDelegateViewBinding.a(new IconTextBinder(adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
