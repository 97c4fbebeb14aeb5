/*
 * Adapts the details interactor to the dependencies of the add-tip child built by the details
 * builder. The child shares the details scope, reads inputs from the interactor's
 * recurringRequests source and sends outputs into its routeEvents consumer.
 */
package appointment.details;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.addtip.AddTipContract;
import toothpick.Scope;

public final class CancelFlowDependencies implements AddTipContract.AddTipDependencies {
  public final Scope scope;
  public final AppointmentDetailsInteractor presenter;

  public CancelFlowDependencies(
    Scope scope,
    AppointmentDetailsInteractor presenter
  ) {
    this.scope = scope;
    this.presenter = presenter;
  }

  @Override public ObservableSource<AddTipContract.AddTipInput> inputs() {
    return presenter.recurringRequests;
  }

  @Override public Consumer<AddTipContract.AddTipOutput> effects() {
    return presenter.routeEvents;
  }

  @Override public Scope getScope() {
    return scope;
  }
}
