/*
 * Dismisses whatever dialog the shared reference holds when a touch ends or is cancelled, without
 * consuming the event.
 */
package app.gallery;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnTouchListener {


    public final boolean onTouch(View v, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL. Every other action returns false at
        // once.
        if (event.getAction() != 1) {
            if (event.getAction() != 3) {
                return false;
            }
        }


        Object ref = this.dialogRef.element;
        if (ref != null) {

            Dialog dialog = (Dialog) this.dialogRef.element;
            if (dialog != null) {

                dialog.dismiss();
            }
        }


        // Returning false leaves the event to other handlers even after the dismiss.
        return false;
    }

    public DialogDismissListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    public final Ref.ObjectRef dialogRef;
}
