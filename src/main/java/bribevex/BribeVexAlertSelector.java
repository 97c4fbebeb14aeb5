/*
 * Extracts the alert inputs and error delegate from the booking-edit dependencies through their
 * getters and returns both as a pair, from one shared instance.
 */
package bribevex;

import com.privovik.alerts.AlertShower;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BribeVexAlertSelector extends Lambda implements Function1 {
    public static final BribeVexAlertSelector INSTANCE = new BribeVexAlertSelector();

    public BribeVexAlertSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BribeVex.Deps deps = (BribeVex.Deps) obj;
        // Throws on null dependencies; an argument of another type fails first, at the cast.
        Intrinsics.checkNotNullParameter(deps, "$this$$receiver");
        AlertShower.AlertEvent alertShowerInputs = deps.getAlertShowerInputs();
        ErrorDelegate errorDelegate = deps.getErrorDelegate();
        // Alert inputs come first in the pair and the error delegate second.
        return new Pair<>(alertShowerInputs, errorDelegate);
    }
}
