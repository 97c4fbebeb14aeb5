/*
 * No-argument callback that dispatches the back-pressed input to the fragment on every invocation,
 * whatever state the screen is in.
 */
package app.dralero.ui;

import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCartAction extends Lambda implements Function0 {
    public final DraleRoFragment fragment;

    public DismissCartAction(DraleRoFragment draleRoFragment) {
        super(0);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.dispatch(DraleRo.Input.OnBackPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
