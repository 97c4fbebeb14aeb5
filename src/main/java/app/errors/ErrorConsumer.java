/*
 * A single Rx Consumer whose kind, fixed for each shared instance, picks what accept does with an
 * item. Kinds 0 and 4, and any other unlisted value, log the Throwable through Timber. Kind 1 logs
 * it with a booking message. Kinds 2 and 3 only cast the item and drop it.
 */
package app.errors;

import app.bookingcode.CardsViewModel;

import app.root.RootContract;

import com.privovik.squire.ribs.root.RootInteractor;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
  public final static ErrorConsumer logErrors = new ErrorConsumer(0);

  public final static ErrorConsumer logBookingErrors = new ErrorConsumer(1);

  public final static ErrorConsumer ignoreFlowErrors = new ErrorConsumer(2);

  public final static ErrorConsumer ignoreDialogErrors = new ErrorConsumer(3);

  public final static ErrorConsumer logRootErrors = new ErrorConsumer(4);

  public final int kind;

  public ErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object item) {
    // An item of the wrong type for its kind throws ClassCastException at the cast instead of
    // being logged.
    switch (kind) {
      case 0: {
        Throwable error = (Throwable)item;
        timber.log.Timber.e(error);
        break;
      }
      case 1: {
        Throwable error = (Throwable)item;
        timber.log.Timber.e(error, "Error on booking");
        break;
      }
      case 2: {
        CardsViewModel.ViewModel state = (CardsViewModel.ViewModel)item;
        break;
      }
      case 3: {
        RootContract.NavigationEvent event = (RootContract.NavigationEvent)item;
        break;
      }
      default: {
        Throwable error = (Throwable)item;
        timber.log.Timber.e(error);
        break;
      }
    }
  }
}
