/*
 * Per-bind step for a block of time slots. It sets the grid span to the item's columns and wraps
 * each of the item's time slots in a TimeSlotItem stamped with the item's date. It submits that
 * list to the inner RecyclerView together with a RecyclerAnimationStarter built from the holder,
 * the list and the shared animator.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import app.viewbinding.BookingTimeListBinding;

import com.privovik.squireui.list.SquireRecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class SlotListUpdater extends Lambda implements Function1 {
    public final GridLayoutManager layoutManager;
    public final AdapterDelegateViewBindingViewHolder<TimeListModel, BookingTimeListBinding> holder;
    /**
     * The same animator is handed to a new RecyclerAnimationStarter on every submit.
     */
    public final ValueAnimator animator;

    public SlotListUpdater(GridLayoutManager manager, AdapterDelegateViewBindingViewHolder<TimeListModel, BookingTimeListBinding> holder, ValueAnimator animator) {
        super(1);
        this.layoutManager = manager;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        this.layoutManager.setSpanCount(this.holder.getItem().columns);
        Iterable timeSlots = this.holder.getItem().timeSlots;
        AdapterDelegateViewBindingViewHolder<TimeListModel, BookingTimeListBinding> holder = this.holder;
        // Capacity is the slot count when timeSlots is a Collection, otherwise 10.
        List destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(timeSlots, 10));
        for (TimeListModel.TimeSlot timeSlot : (Iterable<TimeListModel.TimeSlot>) timeSlots) {
            // Every cell gets the block's date; four slots under one date become four
            // TimeSlotItems sharing that date.
            destination.add(new TimeSlotItem(holder.getItem().date, timeSlot));
        }
        AdapterDelegateViewBindingViewHolder<TimeListModel, BookingTimeListBinding> holder2 = this.holder;
        SquireRecyclerView this_run = holder2.getBinding().recyclerView;
        ValueAnimator animator = this.animator;
        // The starter is passed as the submit callback.
        this_run.submitItems(destination, new RecyclerAnimationStarter((AdapterDelegateViewBindingViewHolder) holder2, this_run, animator));
        return Unit.INSTANCE;
    }
}
