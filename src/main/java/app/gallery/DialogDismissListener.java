package app.gallery;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import gw.b0_2;

public final class DialogDismissListener implements View.OnTouchListener {


    public final boolean onTouch(View v, MotionEvent event) {
        gw.j_2.b(event, "event");
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. The dialog is dismissed only when a
        // gesture ends.
        if (event.getAction() != 1) {
            if (event.getAction() != 3) {
                return false;
            }
        }


        Object ref = this.dialogRef.c;
        if (ref != null) {

            Dialog dialog = (Dialog) this.dialogRef.c;
            if (dialog != null) {

                dialog.dismiss();
            }
        }


        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }

    public DialogDismissListener(b0_2 dialogRef) {
        this.dialogRef = dialogRef;
    }

    public final b0_2 dialogRef;
}
