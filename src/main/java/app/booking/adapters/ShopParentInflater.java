/*
 * Maps a parent ViewGroup to a LayoutInflater from its Context, so rows are inflated with that
 * Context's theme and resources. Other argument types fail the cast.
 */
package app.booking.adapters;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopParentInflater extends Lambda implements Function1 {
   public static final ShopParentInflater INSTANCE = new ShopParentInflater();

   public ShopParentInflater() {
      super(1);
   }

   @Override
   public Object invoke(Object parent) {
      return LayoutInflater.from(((ViewGroup)parent).getContext());
   }
}
