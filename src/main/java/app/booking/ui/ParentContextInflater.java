/*
 * Returns a LayoutInflater for the parent ViewGroup's own context, as the provider an adapter
 * delegate calls before it inflates a cell; the single INSTANCE is shared.
 */
package app.booking.ui;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ParentContextInflater extends Lambda implements Function1 {
   public static final ParentContextInflater INSTANCE = new ParentContextInflater();

   public ParentContextInflater() {
      super(1);
   }

   @Override
   public Object invoke(Object parent) {
      return LayoutInflater.from(((ViewGroup)parent).getContext());
   }
}
