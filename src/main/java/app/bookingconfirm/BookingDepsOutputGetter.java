/*
 * Singleton one-argument Kotlin function that takes a BookingConfirmationFlow.Deps and returns its
 * router.
 */
package app.bookingconfirm;

import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class BookingDepsOutputGetter
    extends Lambda
    implements Function1 {

  public static final BookingDepsOutputGetter INSTANCE = new BookingDepsOutputGetter();

  public BookingDepsOutputGetter() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    BookingConfirmationFlow.Deps deps = (BookingConfirmationFlow.Deps) obj;
    // A null argument throws here, after the cast above, which lets null through but rejects
    // non-Deps types.
    Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
    return deps.getRouter();
  }
}
