/*
 * Adapts a Kotlin no-argument callback to an Android click listener, so each click on the view
 * runs the stored callback. Both branches invoke the same callback; kind only changes the name the
 * null check reports.
 */
package booking.lorvidor.ui;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    // selects which callback name the null check reports
    public final int kind;
    public final Function0 callback;

    public ActionClickListener(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.callback;
                // The constructor accepts a null callback, so a null one only fails here, as an
                // exception on the first click.
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return;
            // Every kind other than 0, for example 1 or -3, takes this branch.
            default:
                Function0 function02 = this.callback;
                Intrinsics.checkNotNullParameter(function02, "$onNearbyClick");
                function02.invoke();
                return;
        }
    }
}
