package app.booking.chooselocation2;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    // Selects which captured callback this listener was created for.
    public final int variant;
    public final fw.a_2 action;

    public ClickListener(fw.a_2 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 runs the root-click callback; any other value runs the plain click callback.
        // Both only invoke the stored action.
        switch (this.variant) {
            case 0:
                fw.a_2 function0 = this.action;
                gw.j_2.e(function0, "$onRootClick");
                function0.invoke();
                return;
            default:
                fw.a_2 function02 = this.action;
                gw.j_2.e(function02, "$onClick");
                function02.invoke();
                return;
        }
    }
}
