/*
 * Maps a parent ViewGroup to the LayoutInflater of its context, the same lookup ParentViewInflater
 * performs, exposed as its own shared INSTANCE.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflaterC extends Lambda implements Function1 { public static final ParentViewInflaterC INSTANCE = new ParentViewInflaterC();

   public ParentViewInflaterC() {
      super(1);
   }

      /**
       * Generic entry; any argument that is not a ViewGroup fails the cast.
       */
      @Override public Object invoke(Object p1) {return item((ViewGroup)p1);}

   public LayoutInflater item(@NonNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }
}
