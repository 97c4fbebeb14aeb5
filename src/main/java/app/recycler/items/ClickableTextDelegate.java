/*
 * Sets up each block-text view holder once: it optionally makes the whole row clickable and then
 * registers a BlockTextBinder so the text is refreshed on every bind. The click callback takes a
 * String and is captured when the delegate is constructed.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.booking.chooseservice2.BindingClickListener;
import app.viewbinding.BlockTextViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickableTextDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<BlockTextItem, BlockTextViewHolder>, Unit> {
   @SuppressWarnings("unchecked")
   public ClickableTextDelegate(Function1<? super String, Unit> function1) {
      super(1);
      // The unchecked cast narrows the contravariant callback type so it can be stored; the stored
      // value may be null.
      $onClick = (Function1<String, Unit>) function1;
   }

   public Unit invoke(@NonNull AdapterDelegateViewBindingViewHolder<BlockTextItem, BlockTextViewHolder> $this$adapterDelegateViewBinding) {
      Intrinsics.checkParameterIsNotNull($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
      Function1<String, Unit> onClick = $onClick;
      // the click listener is optional
      if (onClick != null) {
         // Set on itemView, so the whole row, not only the text, receives clicks.
         $this$adapterDelegateViewBinding.itemView.setOnClickListener(new BindingClickListener(onClick, $this$adapterDelegateViewBinding, 3));
      }

      // Registered after the listener; this setup runs once per created holder, while the binder
      // runs on every bind.
      $this$adapterDelegateViewBinding.bind(new BlockTextBinder($this$adapterDelegateViewBinding));
      return Unit.INSTANCE;
   }

   public final Function1<String, Unit> $onClick;
}
