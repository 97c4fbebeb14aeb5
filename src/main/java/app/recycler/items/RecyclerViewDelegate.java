/*
 * Setup block for holders of AllCapsTitleItem: it adds no listeners and only registers an
 * AllCapsTitleBinder, so the title is written on every bind. A single shared INSTANCE serves all
 * holders.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.AllCapsTitleViewHolder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<AllCapsTitleItem, AllCapsTitleViewHolder>, Unit> { public static final RecyclerViewDelegate INSTANCE = new RecyclerViewDelegate();

   public RecyclerViewDelegate() {
      super(1);
   }

   public Unit invoke(@NonNull AdapterDelegateViewBindingViewHolder<AllCapsTitleItem, AllCapsTitleViewHolder> $this$adapterDelegateViewBinding) {
      Intrinsics.checkParameterIsNotNull($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
      // The binder keeps this holder so it can read the holder's current item on later binds.
      $this$adapterDelegateViewBinding.bind(new AllCapsTitleBinder($this$adapterDelegateViewBinding));
      return Unit.INSTANCE;
   }
}
