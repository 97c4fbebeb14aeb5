/*
 * Ignores the authorization state it receives and instead reads the interactor's feature state at
 * call time, wrapping its profile in a Profile result. The cast expects an
 * AppointmentAction.State, and any other state type throws ClassCastException.
 */
package appointment.details;

import app.effects.mapping.AppointmentAction;
import com.privovik.squire.data.auth.AuthorizationFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProcessingStateMapper extends Lambda<AppointmentAction.AuthResult> implements Function1<AuthorizationFeature.AuthorizationFeatureState, AppointmentAction.AuthResult> {

  public final AppointmentDetailsInteractor presenter;

  public ProcessingStateMapper(AppointmentDetailsInteractor presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public AppointmentAction.AuthResult invoke(AuthorizationFeature.AuthorizationFeatureState authFeatureState) {
    return new AppointmentAction.AuthResult.Profile(((AppointmentAction.State) presenter.feature.getState()).profile);
  }
}
