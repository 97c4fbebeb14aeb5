/*
 * Provides the LayoutInflater from a parent ViewGroup's context; PrimaryButtonDelegateFactory
 * hands this shared INSTANCE to the delegate so button rows inflate with the parent's theme and
 * resources.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrimaryButtonParentViewInflater extends Lambda implements Function1 { public static final PrimaryButtonParentViewInflater INSTANCE = new PrimaryButtonParentViewInflater();

   public PrimaryButtonParentViewInflater() {
      super(1);
   }

      @Override public Object invoke(@NonNull Object p0) {
         return item((ViewGroup)p0);
      }

      @NonNull public LayoutInflater item(@NonNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      // Asserts the platform returned a non-null inflater.
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }
}
