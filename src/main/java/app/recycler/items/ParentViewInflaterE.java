/*
 * Turns a parent ViewGroup into the LayoutInflater of its context; the typed item method does the
 * work and invoke only casts and forwards, so callers may use either.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflaterE extends Lambda implements Function1 { public static final ParentViewInflaterE INSTANCE = new ParentViewInflaterE();

   public ParentViewInflaterE() {
      super(1);
   }

   @NonNull public LayoutInflater item(@NonNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      // Kotlin runtime check that the platform returned a non-null inflater.
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }

   @Override public Object invoke(@NonNull Object p0) {
      return item((ViewGroup)p0);
   }
}
