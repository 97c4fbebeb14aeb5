/*
 * Writes a PrimaryButtonIndicatorItem onto its row on each bind: button text, button enabled state
 * and the progress indicator's loading flag. The delegate built by PrimaryButtonDelegateFactory
 * creates one binder per holder.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.PrimaryButtonIndicatorViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PrimaryButtonIndicatorBinder extends Lambda implements Function1 {
   public PrimaryButtonIndicatorBinder(AdapterDelegateViewBindingViewHolder<PrimaryButtonIndicatorItem, PrimaryButtonIndicatorViewHolder> adapterViewHolder) {
      super(1);
      $this_null = adapterViewHolder;
   }

   public Unit item(@NonNull List<?> $noName_1) {
      Intrinsics.checkParameterIsNotNull($noName_1, "it");
      PrimaryButtonIndicatorViewHolder $this$apply = $this_null.getBinding();
      $this$apply.button.setText($this_null.getItem().text);
      $this$apply.button.setEnabled($this_null.getItem().enabled);
      // Loading is applied on every bind, so a recycled row starts or stops its indicator to match
      // the current item.
      $this$apply.progressView.setLoading($this_null.getItem().loading);
      return Unit.INSTANCE;
   }

   /**
    * Casts to List and forwards to item.
    */
   @Override public Unit invoke(@NonNull Object p0) {
      return item((List<?>)p0);
   }

   public final AdapterDelegateViewBindingViewHolder<PrimaryButtonIndicatorItem, PrimaryButtonIndicatorViewHolder> $this_null;
}
