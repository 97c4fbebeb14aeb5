package appointment.details;

import lanmetec.LanmeTecContract;
import toothpick.Scope;

/**
 * Connects the recurring selection child. Its inputs go to dialogEvents, while its output stream
 * is a fixed shared instance.
 */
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

  @Override public nu.m_2<LanmeTecContract.Output> getEmptyStream() {
    // Always the same av.o_2.c instance, not one of the interactor's relays.
    nu.j_2 empty = av.o_2.c;
    return empty;
  }

  @Override public ru.e_2<LanmeTecContract.Input> getEventConsumer() {
    return presenter.dialogEvents;
  }
}
