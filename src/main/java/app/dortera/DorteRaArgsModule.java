/*
 * Toothpick module that binds BookingDorteRaArgs to the argument object read from the given
 * fragment.
 */
package app.dortera;

import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingDorteRaArgs;

import kotlin.jvm.internal.Intrinsics;

import toothpick.config.Module;

public final class DorteRaArgsModule extends Module {

    public DorteRaArgsModule(DorteRaFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The value is read once, when the module is built, and that same instance is what gets
        // bound.
        bind(BookingDorteRaArgs.class)
                .toInstance((BookingDorteRaArgs) fragment.promptsArgs.getValue(
                        fragment, DorteRaFragment.propertyRefs[0]));
    }
}
