/*
 * An RxJava consumer whose kind picks its behaviour: kind 0 ignores every value, and any other
 * kind logs the value through Timber as a Throwable, so a value of another type throws
 * ClassCastException.
 */
package appointment.details;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class EventConsumer implements Consumer {

  public static final EventConsumer NO_OP = new EventConsumer(0);
  public static final EventConsumer ERROR_LOGGER = new EventConsumer(1);

  public final int kind;

  public EventConsumer(int kind) {
    this.kind = kind;
  }

  @Override public final void accept(Object value) {
    switch (kind) {
      case 0:
        //  no-op
        return;
      default:
        Timber.Forest.e((Throwable) value);
        return;
    }
  }
}
