/*
 * Creation step for a time-slot block with its own nested grid. It configures the inner
 * RecyclerView once, with two starting columns, no item animator, no nested scrolling, one
 * delegate for time-slot cells and a gap decoration. It then registers SlotListUpdater to refill
 * the list on each bind. The same ValueAnimator goes to both the cell delegate and
 * SlotListUpdater, so cell animation and post-submit animation share one animator.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.list.SquireRecyclerView;

import app.divider2.GridGapDecoration;

import app.ui.DimenUtils;

import app.viewbinding.BookingTimeListBinding;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimesGridDelegate extends Lambda implements Function1 {
    public final ValueAnimator animator;
    /**
     * Takes a LocalDate and a LocalTime; handed to TimeSlotClickDelegate when the cell delegate is
     * built.
     */
    public final Function2<LocalDate, LocalTime, Unit> onDateSelected;

    public TimesGridDelegate(ValueAnimator animator, Function2<? super LocalDate, ? super LocalTime, Unit> onDateSelected) {
        super(1);
        this.animator = animator;
        this.onDateSelected = (Function2<LocalDate, LocalTime, Unit>) onDateSelected;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        // Two columns only until the first bind, when SlotListUpdater sets the item's columns.
        GridLayoutManager layoutManager = new GridLayoutManager(adapterDelegateViewBinding.getContext(), 2);
        SquireRecyclerView recyclerView = ((BookingTimeListBinding) adapterDelegateViewBinding.getBinding()).recyclerView;
        ValueAnimator animator = this.animator;
        Function2<LocalDate, LocalTime, Unit> onDateSelected = this.onDateSelected;
        // With no item animator, submitted changes show up without RecyclerView's default add,
        // remove and change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        AdapterDelegate[] delegates = new AdapterDelegate[1];
        TimeWorkingBinder timeWorkingBinder = TimeWorkingBinder.instance;
        TimeSlotClickDelegate timeSlotClickDelegate = new TimeSlotClickDelegate(onDateSelected);
        CardBorderStyleBinder styleBinder = CardBorderStyleBinder.INSTANCE;
        CardAnimationBinder animationBinder = CardAnimationBinder.INSTANCE;
        NoOpDelegateAction delegateAction = NoOpDelegateAction.INSTANCE;
        NoOpBindingAction bindingAction = NoOpBindingAction.INSTANCE;
        // Wraps TimeWorkingBinder so its result is cast to ViewBinding.
        ViewHolderFactoryAdapter bindingFactory = new ViewHolderFactoryAdapter(timeWorkingBinder);
        // The cell delegate gets the click handler, no-op steps for two hooks, the animation and
        // border-style binders, and the shared animator.
        BarberCellDelegate cellDelegate = new BarberCellDelegate(timeSlotClickDelegate, delegateAction, animationBinder, bindingAction, styleBinder, animator);
        IsTimeSlotItemPredicate adapterPredicate = new IsTimeSlotItemPredicate();
        ParentLayoutInflater parentLayoutInflater = ParentLayoutInflater.instance;
        // Only items accepted by IsTimeSlotItemPredicate are handled by this delegate.
        delegates[0] = new DslViewBindingListAdapterDelegate<>(bindingFactory, adapterPredicate, cellDelegate, parentLayoutInflater);
        recyclerView.addDelegates(delegates);
        recyclerView.setLayoutManager(layoutManager);
        // Added once here, so rebinding does not stack gap decorations.
        recyclerView.addItemDecoration(new GridGapDecoration(DimenUtils.dimenPixels(recyclerView, R.dimen.grid_0_5)));
        adapterDelegateViewBinding.bind(new SlotListUpdater(layoutManager, adapterDelegateViewBinding, this.animator));
        return Unit.INSTANCE;
    }

}
