/*
 * Writes an AllCapsTitleItem's title into its view each time the adapter binds the holder it
 * wraps. RecyclerViewDelegate creates one binder per holder and hands it to bind, so the stored
 * holder is the one whose current item and binding are read on every call.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.AllCapsTitleViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AllCapsTitleBinder extends Lambda implements Function1 {

   public final AdapterDelegateViewBindingViewHolder<AllCapsTitleItem, AllCapsTitleViewHolder> $this_null;

   /**
    * Bridges the untyped Function1 entry point to item; an argument that is not a List fails the
    * cast.
    */
   @Override public Object invoke(Object p1) {return item(((List<?>)p1));}

   public Unit item(@NonNull List<?> $noName_1) {
      Intrinsics.checkParameterIsNotNull($noName_1, "it");
      // Reads getItem at bind time rather than caching it, so a recycled holder shows the item it
      // currently holds; the title Text is resolved against the holder's context.
      $this_null.getBinding().getRoot().setText($this_null.getItem().title.resolve($this_null.getContext()));
      return Unit.INSTANCE;
   }

   public AllCapsTitleBinder(AdapterDelegateViewBindingViewHolder<AllCapsTitleItem, AllCapsTitleViewHolder> adapterViewHolder) {
      super(1);
      $this_null = adapterViewHolder;
   }

}
