/*
 * Adapts the details interactor to the add-promo-code child's dependency contract. The child
 * shares the details scope, sends its outputs into the interactor's routingEvents consumer and
 * reads its inputs from the interactor's routeRequests source.
 */
package appointment.details;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import app.rib.screens.AddPromoCodeDependency;
import app.rib.screens.AddPromoCodeOutput;
import app.rib.screens.PromoValidationInput;
import toothpick.Scope;

public final class AppointmentDetailsDependencies2 implements AddPromoCodeDependency {

  public final Scope scope;
  public final AppointmentDetailsInteractor presenter;

  public AppointmentDetailsDependencies2(Scope scope, AppointmentDetailsInteractor presenter) {
    this.scope = scope;
    this.presenter = presenter;
  }

  @Override
  public Scope getScope() {
    return scope;
  }

  @Override public Consumer<AddPromoCodeOutput> getOutputRelay() {
    return presenter.routingEvents;
  }

  @Override public ObservableSource<PromoValidationInput> getInputRelay() {
    return presenter.routeRequests;
  }
}
