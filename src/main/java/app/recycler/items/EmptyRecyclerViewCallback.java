/*
 * A no-op callback over a SquireRecyclerView, shaped like the onBind argument of
 * RecyclerViewWithDecorationsDelegate, for callers with nothing to configure on the nested list.
 */
package app.recycler.items;

import androidx.annotation.NonNull;

import com.privovik.squireui.list.SquireRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyRecyclerViewCallback extends Lambda implements Function1 {public EmptyRecyclerViewCallback(){super(1);} public static final EmptyRecyclerViewCallback INSTANCE = new EmptyRecyclerViewCallback();

/**
 * Casts the argument; anything that is not a SquireRecyclerView fails with ClassCastException.
 */
@Override public Object invoke(Object p1) {return item(((SquireRecyclerView)p1));}
   public Unit item(@NonNull SquireRecyclerView $this$null) {
      Intrinsics.checkParameterIsNotNull($this$null, "$this$null");
      return Unit.INSTANCE;
   }
}
