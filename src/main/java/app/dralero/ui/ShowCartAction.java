/*
 * No-argument callback that dispatches the close-requested input to the fragment on every
 * invocation and always returns Unit.
 */
package app.dralero.ui;

import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowCartAction extends Lambda implements Function0 {
    public final DraleRoFragment fragment;

    public ShowCartAction(DraleRoFragment draleRoFragment) {
        super(0);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.dispatch(DraleRo.Input.OnCloseRequested.INSTANCE);
        return Unit.INSTANCE;
    }
}
