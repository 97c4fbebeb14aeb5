/*
 * Adapts the details interactor to the reschedule child's dependencies. The child shares the
 * details scope, sends outcomes into the interactor's promoCodeEvents consumer and reads state
 * from its validationRelay, which is returned as a raw ObservableSource.
 */
package appointment.details;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.reschedule.RescheduleContract;
import toothpick.Scope;

public final class ModificationFlowDependencies implements RescheduleContract.Presenter {
  public final Scope scope;
  public final AppointmentDetailsInteractor presenter;

  public ModificationFlowDependencies(
    final Scope scope,
    AppointmentDetailsInteractor presenter
  ) {
    this.scope = scope;
    this.presenter = presenter;
  }

  @Override public Scope getScope() {
    return scope;
  }

  @Override public Consumer<RescheduleContract.Outcome> getEvents() {
    return presenter.promoCodeEvents;
  }

  @Override public ObservableSource getState() {
    return presenter.validationRelay;
  }
}
