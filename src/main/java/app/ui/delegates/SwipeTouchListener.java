/*
 * Starts a swipe for a row when a finger first touches it, passing the row's view holder to the
 * supplied action.
 */
package app.ui.delegates;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final adapters.AdapterViewHolder binding;
    public final stdlib.functions.Function1 startSwipeAction;

    public SwipeTouchListener(stdlib.functions.Function1 function1, adapters.AdapterViewHolder adapterViewHolder) {
        this.startSwipeAction = function1;
        this.binding = adapterViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        stdlib.functions.Function1 function1 = this.startSwipeAction;
        adapters.AdapterViewHolder binding2 = this.binding;
        Intrinsics.checkNotNullParameter(function1, "$startSwipeAction");
        Intrinsics.checkNotNullParameter(binding2, "$this_adapterDelegateViewBinding");
        // Masked action 0 is ACTION_DOWN, so the action fires at the start of a gesture, not on
        // every move. Returning false in every case leaves the event unconsumed, so the view's own
        // touch handling still receives it.
        if (motionEvent.getActionMasked() == 0) {
            function1.invoke(binding2);
            return false;
        }
        return false;
    }
}
