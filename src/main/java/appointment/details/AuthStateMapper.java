/*
 * Maps an authorization state to a SignedIn result that is true exactly when the inner state is a
 * SignedInState and false for any other state. The single INSTANCE holds no state, and super(1)
 * declares the Kotlin lambda's arity of one.
 */
package appointment.details;

import app.effects.mapping.AppointmentAction;
import com.privovik.squire.data.auth.AuthorizationFeature;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthStateMapper extends Lambda<AppointmentAction.AuthResult> implements Function1<AuthorizationFeature.AuthorizationFeatureState, AppointmentAction.AuthResult> {
  public static final AuthStateMapper INSTANCE = new AuthStateMapper();

  @Override
  public AppointmentAction.AuthResult invoke(AuthorizationFeature.AuthorizationFeatureState state) {
    return new AppointmentAction.AuthResult.SignedIn(state.getState() instanceof AuthorizationFeature.AuthorizationFeatureState.AuthState.SignedInState);
  }

  public AuthStateMapper() {
    super(1);
  }
}
