/*
 * Click listener that runs one stored callback; the variant fixed at construction only changes
 * which parameter name is reported if that callback is null.
 */
package app.booking.chooselocation2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    // Selects which captured callback this listener was created for.
    public final int variant;
    public final Function0 action;

    public ClickListener(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // Both branches invoke the same action field; variant 0, used for the row root, reports
        // "$onRootClick" on null, and any other value reports "$onClick".
        switch (this.variant) {
            case 0:
                Function0 function0 = this.action;
                Intrinsics.checkNotNullParameter(function0, "$onRootClick");
                function0.invoke();
                return;
            default:
                Function0 function02 = this.action;
                Intrinsics.checkNotNullParameter(function02, "$onClick");
                function02.invoke();
                return;
        }
    }
}
