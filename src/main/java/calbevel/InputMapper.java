/*
 * Translates the sign-up flow's events into events of the second step's feature, through the
 * single shared INSTANCE.
 */
package calbevel;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;

import kotlin.jvm.functions.Function1;

/** The sign-up flow's input to the second step's feature. */
public final class InputMapper implements Function1<CalbeVelEvents, CalbeVelFeature.Event> {
    public static final InputMapper INSTANCE = new InputMapper();

    @Override
    public CalbeVelFeature.Event invoke(CalbeVelEvents events) {
        // Reset maps to the feature's Reset; any other value, null included, maps to null.
        return events instanceof CalbeVelEvents.Reset ? CalbeVelFeature.Event.Reset.INSTANCE : null;
    }
}
