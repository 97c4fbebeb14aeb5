/*
 * Setup block for left-right text rows: it adds no listeners and only registers a
 * LeftRightTextsBinder, so all per-item work happens on bind. One shared INSTANCE is enough
 * because it keeps no state.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.LeftRightTextsViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftRightTextsDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<LeftRightTextsItem, LeftRightTextsViewHolder>, Unit> {
   public static final LeftRightTextsDelegate INSTANCE = new LeftRightTextsDelegate();

   public LeftRightTextsDelegate() {
      super(1);
   }

   public Unit invoke(@NonNull AdapterDelegateViewBindingViewHolder<LeftRightTextsItem, LeftRightTextsViewHolder> $this$adapterDelegateViewBinding) {
      Intrinsics.checkParameterIsNotNull($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
      // The binder captures this holder so later bind calls read its current item and views.
      $this$adapterDelegateViewBinding.bind(new LeftRightTextsBinder($this$adapterDelegateViewBinding));
      return Unit.INSTANCE;
   }
}
