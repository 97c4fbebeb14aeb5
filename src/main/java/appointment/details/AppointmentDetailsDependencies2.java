package appointment.details;

import app.rib.screens.AddPromoCodeDependency;
import app.rib.screens.AddPromoCodeOutput;
import app.rib.screens.PromoValidationInput;
import toothpick.Scope;

/**
 * Connects the add-promo-code child to the parent. It shares the scope, sends outputs into
 * routingEvents and reads input from routeRequests.
 */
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

  @Override public ru.e_2<AddPromoCodeOutput> getOutputRelay() {
    return presenter.routingEvents;
  }

  @Override public nu.m_2<PromoValidationInput> getInputRelay() {
    return presenter.routeRequests;
  }
}
