/*
 * Starts a value animator through the recycler view's post, but only when the bound times item's
 * arrange flag is true. The flag is a Boolean that may be null, and comparing it with Boolean.TRUE
 * treats null the same as false. Posting runs the start on the view's queue after the current
 * work, not inside this call.
 */
package app.booking.ui;

import android.animation.ValueAnimator;


import app.viewbinding.BookingTimeListBinding;

import com.privovik.squireui.list.SquireRecyclerView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecyclerAnimationStarter extends Lambda implements Function0 {
  public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItem, BookingTimeListBinding> adapterBinding;
  public final SquireRecyclerView recyclerView;
  public final ValueAnimator animator;

  public RecyclerAnimationStarter(AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesItem, BookingTimeListBinding> adapterBinding, SquireRecyclerView recyclerView, ValueAnimator animator) {
    super(0);
    this.adapterBinding = adapterBinding;
    this.recyclerView = recyclerView;
    this.animator = animator;
  }

  @Override
  public Object invoke() {
    if (Boolean.TRUE.equals(this.adapterBinding.getItem().getArrange())) {
      // Only the method reference is posted, so start runs later on the view's thread with
      // whatever state the animator has then.
      this.recyclerView.post(this.animator::start);
    }

    return Unit.INSTANCE;
  }
}
