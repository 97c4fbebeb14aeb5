/*
 * Supplies a setup block that does nothing for any view-binding holder, for delegates whose rows
 * need neither listeners nor bind logic. Because it registers no bind block, the holder's views
 * keep whatever the layout set.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyDelegate extends Lambda implements Function1 { public static final EmptyDelegate INSTANCE = new EmptyDelegate();

   public EmptyDelegate() {
      super(1);
   }

      /**
       * Casts to a wildcard holder, so it fits holders of any item and binding type.
       */
      @Override public Object invoke(@NonNull Object $this$adapterDelegateViewBinding) {return item((AdapterDelegateViewBindingViewHolder<?, ?>)$this$adapterDelegateViewBinding);}

   public Unit item(@NonNull AdapterDelegateViewBindingViewHolder<?, ?> $this$adapterDelegateViewBinding) {
      Intrinsics.checkParameterIsNotNull($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
      return Unit.INSTANCE;
   }
}
