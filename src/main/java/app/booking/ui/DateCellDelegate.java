package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.widget.FrameLayout;

import java.time.LocalDate;

import appointmentlist.AppointmentClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import viewbinding.AlternativeDateCellBinding;

/**
 * Sets up a date cell once per view holder: a click listener on the root and a DateCellBinder for
 * later binds.
 */
public final class DateCellDelegate extends Lambda implements Function1 {
    public final Function1<LocalDate, Unit> onDateClick;

    public DateCellDelegate(Function1<? super LocalDate, Unit> function1) {
        super(1);
        this.onDateClick = (Function1<LocalDate, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterViewHolder = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "$this$adapterDelegateViewBinding");
        FrameLayout root = ((AlternativeDateCellBinding) adapterViewHolder.a).root;
        Function1<LocalDate, Unit> onDateClick = this.onDateClick;
        // The listener receives the holder and onDateClick rather than a date, so no date is
        // captured when the view is created.
        root.setOnClickListener(new AppointmentClickListener(onDateClick, adapterViewHolder, 3));
        adapterViewHolder.a(new DateCellBinder(adapterViewHolder));
        return Unit.INSTANCE;
    }
}
