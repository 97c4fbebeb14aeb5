/*
 * Pushes a BlockTextItem's text into its TextView on each bind of the wrapped holder;
 * ClickableTextDelegate creates one binder per holder.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.BlockTextViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BlockTextBinder extends Lambda implements Function1 {

   public Unit item(@NonNull List<?> $noName_1) {
      Intrinsics.checkParameterIsNotNull($noName_1, "it");
      // Resolves the item's Text with the holder's context and reads the current item each time,
      // so recycled holders show fresh content.
      $this_null.getBinding().getRoot().setText($this_null.getItem().text.resolve($this_null.getContext()));
      return Unit.INSTANCE;
   }

   /**
    * Untyped Function1 entry that casts its argument to List and forwards to item.
    */
   @Override public Object invoke(Object p1) {return item(((List<?>)p1));}

   public BlockTextBinder(AdapterDelegateViewBindingViewHolder<BlockTextItem, BlockTextViewHolder> adapterViewHolder) {
      super(1);
      $this_null = adapterViewHolder;
   }

   public final AdapterDelegateViewBindingViewHolder<BlockTextItem, BlockTextViewHolder> $this_null;

}
