/*
 * Submits a RecyclerWithDecorationsItem's child items to the nested recycler view each time the
 * outer holder is bound; RecyclerViewWithDecorationsDelegate creates one binder per holder after
 * installing the nested delegates.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.RecyclerViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RecyclerViewBinder extends Lambda implements Function1 {
   public RecyclerViewBinder(AdapterDelegateViewBindingViewHolder<RecyclerWithDecorationsItem, RecyclerViewHolder> adapterViewHolder) {
      super(1);
      $this_null = adapterViewHolder;
   }

   public Unit item(@NonNull List<?> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The item is read at bind time, so a recycled holder shows the children of the item it now
      // holds.
      $this_null.getBinding().getRoot().submitItems($this_null.getItem().items, null);
      return Unit.INSTANCE;
   }

   @Override public Object invoke(Object p1) {return item((List<?>)p1);}

   public final AdapterDelegateViewBindingViewHolder<RecyclerWithDecorationsItem, RecyclerViewHolder> $this_null;

}
