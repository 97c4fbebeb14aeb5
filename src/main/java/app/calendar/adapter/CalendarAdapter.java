/*
 * Binds calendar-view day cells through a list of CalendarDelegates. create wraps each day view
 * with viewContainerCreator and attaches a click listener once; bind turns the library's day into
 * the app's CalendarDay via the DayTypeResolver, takes the first delegate in list order whose
 * handles accepts it, records the day on the DayViewHolder and lets that delegate fill the cell. A
 * type no delegate handles makes bind throw.
 */
package app.calendar.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import java.util.Iterator;
import java.util.List;

import app.rib.screens.ClickListener2;

import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

public final class CalendarAdapter<V extends DayViewHolder> implements DayBinder {
    public final DayTypeResolver itemProvider;
    public final Function2 onDayClicked;
    public final List<CalendarDelegate<CalendarDay, V>> types;
    public final Function1<View, V> viewContainerCreator;

    public CalendarAdapter(Function1<? super View, ? extends V> viewContainerCreator, Function2<? super LocalDate, ? super CalendarDay, Unit> onDayClicked, DayTypeResolver itemProvider, List<? extends CalendarDelegate<CalendarDay, V>> delegates) {
        Intrinsics.checkNotNullParameter(viewContainerCreator, "viewContainerCreator");
        Intrinsics.checkNotNullParameter(onDayClicked, "onDayClicked");
        Intrinsics.checkNotNullParameter(itemProvider, "itemProvider");
        Intrinsics.checkNotNullParameter(delegates, "delegates");
        // The unchecked casts only narrow generic types; the same function and list objects are
        // stored.
        this.viewContainerCreator = (Function1<View, V>) (Function1) viewContainerCreator;
        this.onDayClicked = (Function2<LocalDate, CalendarDay, Unit>) onDayClicked;
        this.itemProvider = itemProvider;
        this.types = (List<CalendarDelegate<CalendarDay, V>>) (List) delegates;
    }

    @Override
    public ViewContainer create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        V container = this.viewContainerCreator.invoke(view);
        // Set once per container here rather than on every bind; the listener gets both the
        // container and this adapter.
        container.getView().setOnClickListener(new ClickListener2(container, this, 11));
        return container;
    }

    @Override
    public void bind(ViewContainer viewContainer, com.kizitonwose.calendarview.model.CalendarDay calendarItem) {
        Object obj;
        Intrinsics.checkNotNullParameter(viewContainer, "container");
        DayViewHolder dayViewHolder = (DayViewHolder) viewContainer;
        CalendarDay resolveDay = this.itemProvider.resolveDay(calendarItem);
        Iterator<CalendarDelegate<CalendarDay, V>> it = this.types.iterator();
        // first delegate that handles the resolved day type
        while (true) {
            obj = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (((CalendarDelegate) next).handles(resolveDay)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        CalendarDelegate calendarDelegate = (CalendarDelegate) obj;
        if (calendarDelegate != null) {
            // These fields are written before delegate.bind runs, so the delegate already sees the
            // new item, type and day.
            dayViewHolder.item = calendarItem;
            dayViewHolder.type = resolveDay;
            Object resolvedState = resolveDay;
            // day is non-null only when the resolved value is also a DayState; otherwise null
            // overwrites what a previous bind left.
            dayViewHolder.day = resolvedState instanceof DayState ? (DayState) resolvedState : null;
            calendarDelegate.bind(dayViewHolder, calendarItem, resolveDay);
            return;
        }
        // Reached whenever no delegate matched, which includes an empty delegates list.
        throw new IllegalStateException("You have to add delegate for " + resolveDay + " type");
    }
}
