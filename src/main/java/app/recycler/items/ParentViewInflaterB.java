/*
 * Returns a LayoutInflater obtained from the given parent's context, in the one-argument shape a
 * delegate expects for its inflater provider; one shared stateless INSTANCE serves all callers.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflaterB extends Lambda implements Function1 { public static final ParentViewInflaterB INSTANCE = new ParentViewInflaterB();

   public ParentViewInflaterB() {
      super(1);
   }

      @Override public Object invoke(Object p1) {return item(((ViewGroup)p1));}
   public LayoutInflater item(@NonNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      // Fails with an exception if LayoutInflater.from ever yields null.
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }
}
