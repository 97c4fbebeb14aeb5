/*
 * Configures the nested-list row once per created holder and then refreshes its contents on each
 * bind. Setup first runs the caller's onBind callback on the nested recycler, then registers the
 * given adapter delegates on it, and finally registers RecyclerViewBinder, which submits the
 * item's children whenever the row is bound. Because the delegates are added during setup, they
 * are in place before any items are submitted.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import app.viewbinding.RecyclerViewHolder;
import com.privovik.squireui.list.SquireRecyclerView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.list.ListItem2;

import java.util.Arrays;
import java.util.List;

public final class RecyclerViewWithDecorationsDelegate extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<RecyclerWithDecorationsItem, RecyclerViewHolder>, Unit> {
   @SuppressWarnings("unchecked")
   public RecyclerViewWithDecorationsDelegate(Function1<? super SquireRecyclerView, Unit> function1, AdapterDelegate<List<ListItem2>>[] delegates) {
      super(1);
      $onBind = (Function1<SquireRecyclerView, Unit>) function1;
      $delegates = delegates;
   }

   public Unit invoke(@NonNull AdapterDelegateViewBindingViewHolder<RecyclerWithDecorationsItem, RecyclerViewHolder> $this$adapterDelegateViewBinding) {
      Intrinsics.checkParameterIsNotNull($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
      SquireRecyclerView $this$invoke$iv = $this$adapterDelegateViewBinding.getBinding().getRoot();
      Function1<SquireRecyclerView, Unit> onBind = this.$onBind;
      AdapterDelegate<List<ListItem2>>[] delegates = this.$delegates;
      // Kotlin runtime check that getRoot returned non-null before the view is handed to the
      // callback.
      Intrinsics.checkExpressionValueIsNotNull($this$invoke$iv, "this");
      onBind.invoke($this$invoke$iv);
      // Each holder's setup passes a fresh copy of the array to addDelegates, so later writes to
      // the captured array do not reach delegates already added.
      $this$invoke$iv.addDelegates(Arrays.copyOf(delegates, delegates.length));
      $this$adapterDelegateViewBinding.bind(new RecyclerViewBinder($this$adapterDelegateViewBinding));
      return Unit.INSTANCE;
   }

   public final Function1<SquireRecyclerView, Unit> $onBind;
   public final AdapterDelegate<List<ListItem2>>[] $delegates;
}
