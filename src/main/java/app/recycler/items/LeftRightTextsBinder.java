/*
 * Fills a two-column row from a LeftRightTextsItem each time the wrapped holder is bound: both
 * texts, an optional background drawable behind the right text, and whether that text can be
 * selected. LeftRightTextsDelegate creates one binder per holder.
 */
package app.recycler.items;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privovik.resources.Image;

import app.viewbinding.LeftRightTextsViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LeftRightTextsBinder extends Lambda implements Function1 {
   public LeftRightTextsBinder(AdapterDelegateViewBindingViewHolder<LeftRightTextsItem, LeftRightTextsViewHolder> adapterViewHolder) {
      super(1);
      $this_null = adapterViewHolder;
   }

   public Unit item(@NonNull List<?> $noName_1) {
      Intrinsics.checkParameterIsNotNull($noName_1, "it");
      $this_null.getBinding().leftTextView.setText($this_null.getItem().leftText.resolve($this_null.getContext()));
      $this_null.getBinding().rightTextView.setText($this_null.getItem().rightText.resolve($this_null.getContext()));
      TextView rightTextView = $this_null.getBinding().rightTextView;
      Image rightIndicator = $this_null.getItem().rightIndicator;
      // A null rightIndicator clears the background instead of leaving it alone, so a recycled row
      // never keeps the indicator of the item it showed before.
      rightTextView.setBackground(rightIndicator != null ? rightIndicator.resolveDrawable($this_null.getContext()) : null);
      // Set on every bind for the same reason: a recycled holder must not inherit the previous
      // item's selectability.
      $this_null.getBinding().rightTextView.setTextIsSelectable($this_null.getItem().rightTextSelectable);
      return Unit.INSTANCE;
   }

   @Override public Object invoke(Object p1) {return item(((List<?>)p1));}

   public final AdapterDelegateViewBindingViewHolder<LeftRightTextsItem, LeftRightTextsViewHolder> $this_null;
}
