/*
 * Turns a submitted string into a delete-gift-card input for the fragment, stamped with the
 * elapsed realtime at the moment of submission.
 */
package app.dralero.ui;

import android.os.SystemClock;

import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteSubmitCallback extends Lambda implements Function1 {
    public final DraleRoFragment fragment;

    public NoteSubmitCallback(DraleRoFragment draleRoFragment) {
        super(1);
        this.fragment = draleRoFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null string fails this check before anything is dispatched.
        Intrinsics.checkNotNullParameter(str, "it");
        this.fragment.dispatch(new DraleRo.Input.OnDeleteGiftCard(str, SystemClock.elapsedRealtime()));
        return Unit.INSTANCE;
    }
}
