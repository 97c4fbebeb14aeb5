package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.DimenUtils;
import app.divider2.GridGapDecoration;
import app.viewbinding.BookingTimeListBinding;
import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatesRecyclerBinder extends Lambda implements Function1 {

    public final Function1<LocalDate, Unit> onDateSelected;

    public DatesRecyclerBinder(Function1<? super LocalDate, Unit> onDateSelected) {
        super(1);
        this.onDateSelected = (Function1<LocalDate, Unit>) onDateSelected;
    }

    @Override
    public Object invoke(Object receiver) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) receiver;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Starts at 3 spans. TimesListUpdater replaces this with the item's column count on each
        // update.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(adapterDelegateViewBinding.c, 3);
        SquireRecyclerView recyclerView = ((BookingTimeListBinding) adapterDelegateViewBinding.a).recyclerView;
        Function1<LocalDate, Unit> onDateSelected = this.onDateSelected;
        // Nested scrolling is off, so this inner grid does not scroll by itself inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        // Date cells are the only delegate registered, so this grid can only show items that
        // IsAlternativeDateItemPredicate accepts.
        recyclerView.addDelegates(new AdapterDelegate[]{new DslViewBindingListAdapterDelegate<>(AlternativeDateCellBinder.INSTANCE, new IsAlternativeDateItemPredicate(), new DateCellDelegate(onDateSelected), ParentSlotInflater.instance)});
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridGapDecoration(DimenUtils.toPixels(recyclerView, R.dimen.grid_0_5)));
        // The updater receives this same layout manager instance, so its span changes reach this
        // grid. A new instance there would be ignored.
        adapterDelegateViewBinding.a(new TimesListUpdater(gridLayoutManager, adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
