/*
 * Updates a plain primary button row from its PrimaryButtonItem on each bind: the label and the
 * enabled state are both written every time, so a recycled button never keeps another item's
 * state.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.PrimaryButtonViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PrimaryButtonBinder extends Lambda implements Function1 {
   public PrimaryButtonBinder(AdapterDelegateViewBindingViewHolder<PrimaryButtonItem, PrimaryButtonViewHolder> adapterViewHolder) {
      super(1);
      $this_null = adapterViewHolder;
   }

   public Unit item(@NonNull List<?> $noName_1) {
      Intrinsics.checkParameterIsNotNull($noName_1, "it");
      PrimaryButtonViewHolder $this$apply = $this_null.getBinding();
      // The item's text is passed as is, with no resolve step against the context as in the text
      // binders.
      $this$apply.getRoot().setText($this_null.getItem().text);
      $this$apply.getRoot().setEnabled($this_null.getItem().enabled);
      return Unit.INSTANCE;
   }

   /**
    * Generic Function1 entry that casts to List and forwards to item.
    */
   @Override public Unit invoke(@NonNull Object p0) {
      return item((List<?>)p0);
   }

   public final AdapterDelegateViewBindingViewHolder<PrimaryButtonItem, PrimaryButtonViewHolder> $this_null;
}
