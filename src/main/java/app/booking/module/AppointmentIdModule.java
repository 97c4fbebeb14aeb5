/*
 * Toothpick module that binds LanmeTecBuilder.Params, built once from the given appointment id, as
 * a fixed instance for any scope that installs it.
 */
package app.booking.module;

import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder;

import toothpick.config.Module;

public final class AppointmentIdModule extends Module {

    public AppointmentIdModule(String appointmentId) {
        super();
        bind(LanmeTecBuilder.Params.class)
                .toInstance(
                        new LanmeTecBuilder.Params(
                                appointmentId
                        )
                );
    }
}
