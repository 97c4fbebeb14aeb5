/*
 * Supplies the LayoutInflater for a new cell, taken from the parent ViewGroup's context. The
 * argument is cast to ViewGroup, so any other type throws ClassCastException.
 */
package booking.barberinstagram.ui;

import android.view.ViewGroup;

import app.ui.delegates.ViewHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ParentInflater extends Lambda implements Function1 {
   public static final ParentInflater instance = new ParentInflater();

   public ParentInflater() {
      super(1);
   }

   @Override
   public Object invoke(Object parent) {
      return ViewHelpers.inflaterFrom((ViewGroup)parent, "parent", "from(parent.context)");
   }
}
