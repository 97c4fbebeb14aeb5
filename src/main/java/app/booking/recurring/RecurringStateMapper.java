/*
 * Builds the recurring-selection view model from feature state by passing periods, selectedPeriod
 * and loading straight through, with no filtering or defaults.
 */
package app.booking.recurring;

import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lanmetec.LanmeTecView;

public final class RecurringStateMapper implements Function1 {
    public static final RecurringStateMapper INSTANCE = new RecurringStateMapper();

    @Override
    public Object invoke(Object o) {
        LanmeTecFeature.State state = (LanmeTecFeature.State) o;
        Intrinsics.checkNotNullParameter(state, "state");
        return new LanmeTecView.ViewModel(state.periods, state.selectedPeriod, state.loading);
    }
}
