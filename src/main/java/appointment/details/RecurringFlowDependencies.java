/*
 * Adapts the details interactor to the recurrence child's dependencies. The child shares the
 * details scope and sends its outputs into the interactor's dialogEvents consumer. Its input
 * stream is empty, so the child receives no inputs and sees completion as soon as it subscribes.
 */
package appointment.details;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import lanmetec.LanmeTecContract;
import toothpick.Scope;

public final class RecurringFlowDependencies implements LanmeTecContract.Dependencies {
  public final Scope scope;
  public final AppointmentDetailsInteractor presenter;

  public RecurringFlowDependencies(
    final Scope scope,
    AppointmentDetailsInteractor presenter
  ) {
    this.scope = scope;
    this.presenter = presenter;
  }

  @Override public Scope getScope() {
    return scope;
  }

  @Override public ObservableSource<LanmeTecContract.Input> getEmptyStream() {
    Observable empty = Observable.empty();
    return empty;
  }

  @Override public Consumer<LanmeTecContract.Output> getEventConsumer() {
    return presenter.dialogEvents;
  }
}
