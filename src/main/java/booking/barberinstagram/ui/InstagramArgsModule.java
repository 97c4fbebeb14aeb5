/*
 * Toothpick module that binds the screen's args type to the instance the fragment returns; it is
 * read once when the module is built, and injections get that same instance.
 */
package booking.barberinstagram.ui;

import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs;

import kotlin.jvm.internal.Intrinsics;

import toothpick.config.Module;

public final class InstagramArgsModule extends Module {
   public InstagramArgsModule(BarberInstagramInfoFragment fragment) {
      super();
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      bind(BookingLorviDorInstagramInfoArgs.class).toInstance(fragment.getInstagramInfoArgs());
   }
}
