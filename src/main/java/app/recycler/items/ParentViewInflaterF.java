/*
 * Supplies the LayoutInflater for a parent view's context to an adapter delegate, keeping
 * inflation tied to the parent's theme; a single shared INSTANCE is used since it has no state.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflaterF extends Lambda implements Function1 { public static final ParentViewInflaterF INSTANCE = new ParentViewInflaterF();

   public ParentViewInflaterF() {
      super(1);
   }

      /**
       * Casts the untyped argument to ViewGroup and forwards to item.
       */
      @Override public Object invoke(Object p1) {return item(((ViewGroup)p1));}
   public LayoutInflater item(@NonNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }
}
