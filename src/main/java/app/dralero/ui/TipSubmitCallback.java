/*
 * Dispatches a tip choice to the fragment as OnTipSelected, stamped with the current elapsed
 * realtime.
 */
package app.dralero.ui;

import android.os.SystemClock;

import com.privovik.squire.data.features.tips.Tip;
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TipSubmitCallback extends Lambda implements Function1 {
    public final DraleRoFragment fragment;

    public TipSubmitCallback(DraleRoFragment draleRoFragment) {
        super(1);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The tip is not null-checked, so a null tip is dispatched as is.
        Tip tip = (Tip) obj;
        this.fragment.dispatch(new DraleRo.Input.OnTipSelected(tip, SystemClock.elapsedRealtime()));
        return Unit.INSTANCE;
    }
}
