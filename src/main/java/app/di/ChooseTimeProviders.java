/*
 * Provider that maps a fixed target and kind to an injectable object. get() casts the target to
 * the type for its kind and reads a view model or builds a listener from it. It does this again on
 * every call. A target of the wrong type for its kind throws ClassCastException.
 */
package app.di;

import com.privovik.squire.android.main.MainActivity;
import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.screens.booking_flow_v3.choose_time.BookingChooseTimeFlowViewModel;

import app.booking.lorviDor.BookingLorviDorFlowScreen;
import app.bookingconfirm.BookingConfirmationScreen;
import app.root.AppointmentListOutputListener;
import app.screens.bookingchoosetime.BookingChooseTimeFragment;

import javax.inject.Provider;

public final class ChooseTimeProviders implements Provider {

  /**
   * Kinds 0 to 3 have their own branches; every other value uses the default branch.
   */
  public final int kind;
  public final Object target;

  public ChooseTimeProviders(Object target, int kind) {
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
          return activity.getMainViewModel();
        }
      case 1:
        {
          RootInteractor interactor = (RootInteractor) target;
          // Builds a fresh AppointmentListOutputListener on each call, wrapping the same
          // interactor.
          return new AppointmentListOutputListener(interactor);
        }
      case 2:
        {
          BookingLorviDorFlowScreen fragment = (BookingLorviDorFlowScreen) target;
          return fragment.getViewModel();
        }
      case 3:
        {
          BookingChooseTimeFragment fragment = (BookingChooseTimeFragment) target;
          // The fragment's view model is cast to BookingChooseTimeFlowViewModel, so a different
          // type fails here and not at the injection site.
          return (BookingChooseTimeFlowViewModel) fragment.provideViewModel();
        }
      default:
        {
          // Reached for kind 4 and any other unlisted value.
          BookingConfirmationScreen fragment = (BookingConfirmationScreen) target;
          return fragment.getViewModel();
        }
    }
  }
}
