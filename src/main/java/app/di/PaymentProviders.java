/*
 * Provider that returns an object chosen by a fixed kind from a fixed target. Kinds 0 to 4 cast
 * the target and read a dependency, a DAO or a fragment's view model. Any other kind calls the
 * target as a Kotlin Function0. Each get() call repeats the lookup, and a target whose type does
 * not match its kind throws ClassCastException.
 */
package app.di;

import com.privovik.squire.android.main.MainActivity;
import com.privovik.squire.data.storage.SquireDatabase;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;
import com.badoo.ribs.android.PermissionRequesterImpl;

import app.booking.chooselocation.BookingChooseLocationFragment;
import app.bookingconfirm.BookingConfirmationScreen;

import javax.inject.Provider;

public final class PaymentProviders implements Provider {

  public final int kind;
  public final Object target;

  public PaymentProviders(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // The kind selects which object is provided from the target
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        {
          MainActivity activity = (MainActivity) target;
          // Casts the value held by the activity's dependencies to PermissionRequesterImpl; the
          // value must be of that type.
          return (PermissionRequesterImpl) activity.dependencies.getValue();
        }
      case 1:
        {
          SquireDatabase db = (SquireDatabase) target;
          // Returns the database's DAO on each call.
          return db.dao();
        }
      case 2:
        {
          BookingFlowFragment fragment = (BookingFlowFragment) target;
          return fragment.provideViewModel();
        }
      case 3:
        {
          BookingChooseLocationFragment fragment = (BookingChooseLocationFragment) target;
          return fragment.storeViewModel();
        }
      case 4:
        {
          BookingConfirmationScreen fragment = (BookingConfirmationScreen) target;
          return fragment.getViewModel();
        }
      default:
        // Any kind other than 0 to 4 treats the target as a lambda and runs it on every get(), so
        // the lambda decides whether callers share one object.
        return ((kotlin.jvm.functions.Function0) target).invoke();
    }
  }
}
