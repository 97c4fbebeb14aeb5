/*
 * Provider that turns a stored target into an injectable object, picking the branch by a numeric
 * kind. The kind and the target are fixed in the constructor. get() works its result out again on
 * each call. The target's runtime type must match its kind, or the cast throws ClassCastException.
 */
package app.di;

import com.privovik.squire.android.main.MainActivity;
import com.privovik.squire.ribs.root.RootInteractor;
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowFragment;
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationViewModel;

import app.booking.lorviDor.BookingLorviDorFlowScreen;
import app.booking.chooselocation2.BookingChooseLocationFragment;
import app.root.BookingFlowOutputListener;

import javax.inject.Provider;

public final class BookingProviders implements Provider {

  /**
   * Valid kinds are 0 to 3; any other value, including negative ones, falls to the default branch.
   */
  public final int kind;
  /**
   * Must be a MainActivity for kind 0, a RootInteractor for kind 1, and so on, as the switch casts
   * it.
   */
  public final Object target;

  public BookingProviders(Object target, int kind) {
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
          // A new listener is built on every get(), so each injection gets its own wrapper around
          // the same interactor.
          return new BookingFlowOutputListener(interactor);
        }
      case 2:
        {
          BookingFlowFragment fragment = (BookingFlowFragment) target;
          return fragment.provideViewModel();
        }
      case 3:
        {
          BookingLorviDorFlowScreen fragment = (BookingLorviDorFlowScreen) target;
          return fragment.getViewModel();
        }
      default:
        {
          // Covers kind 4 and any other value not listed above; the result is cast to
          // BookingChooseLocationViewModel before it is returned.
          BookingChooseLocationFragment fragment = (BookingChooseLocationFragment) target;
          return (BookingChooseLocationViewModel) fragment.viewModel();
        }
    }
  }
}
