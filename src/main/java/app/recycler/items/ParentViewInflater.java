/*
 * Gives an adapter delegate the LayoutInflater for a parent ViewGroup, built from the parent's
 * context so inflated rows pick up that context's theme and resources.
 */
package app.recycler.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewInflater extends Lambda implements Function1 {public ParentViewInflater(){super(1);} public static final ParentViewInflater INSTANCE = new ParentViewInflater();

@Override public Object invoke(Object p1) {return item(((ViewGroup)p1));}
   public LayoutInflater item(@NonNull ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      // Asserts the platform call returned non-null before handing the inflater back.
      Intrinsics.checkExpressionValueIsNotNull(from, "from(parent.context)");
      return from;
   }
}
