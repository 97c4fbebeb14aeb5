package appointment.details;

import app.setup.ScopeProvider;

/**
 * Gives the view its AppointmentDetailsState and its AppointmentDetailsAction effects.
 */
public interface EventfulViewModel extends ScopeProvider {
    nu.m_2<AppointmentDetailsState> getState();

    ru.e_2<AppointmentDetailsAction> getEffects();
}
