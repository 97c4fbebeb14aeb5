/*
 * Produces the LayoutInflater for a parent view's context, so rows are inflated with the parent's
 * theme and resources; the stateless INSTANCE is shared.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflaterD extends Lambda implements Function1 { public static final ParentViewInflaterD INSTANCE = new ParentViewInflaterD();

   public ParentViewInflaterD() {
      super(1);
   }

      @Override public Object invoke(Object p1) {return item((ViewGroup)p1);}

   public LayoutInflater item(@NonNull ViewGroup parent) {
      // Rejects a null parent before its context is read.
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }
}
