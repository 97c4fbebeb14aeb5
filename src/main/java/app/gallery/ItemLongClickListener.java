/*
 * On a long press, creates a fresh dialog in the shared reference and gives it the detailedimage
 * layout and a transparent, untitled window. It then starts the image load through
 * DetailedImageOpenAction and shows the dialog. DetailedImageBindAction reads the same reference
 * to find its target view.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.internal.Ref;
import app.gallery.ContextRunner;

public final class ItemLongClickListener implements View.OnLongClickListener {


    public final boolean onLongClick(View v) {

        // Each long press overwrites the reference, so only the newest dialog is reachable through
        // it.
        this.dialogRef.element = new Dialog(adapter.getContext());

        Object ref = this.dialogRef.element;
        if (ref != null) {


            Dialog dialog = (Dialog) this.dialogRef.element;
            if (dialog != null) {

                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before the
                // setContentView call below.
                dialog.requestWindowFeature(1);
            }


            Dialog dialog2 = (Dialog) this.dialogRef.element;
            if (dialog2 != null) {

                // The content view is set before the load is launched, so R.id.bigimage can be
                // found when DetailedImageBindAction looks it up.
                dialog2.setContentView(R.layout.detailedimage);
            }

            Dialog dialog3 = (Dialog) this.dialogRef.element;
            if (dialog3 != null) {
                Window window = dialog3.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            org.jetbrains.anko.AsyncKt.a(adapter, null, new DetailedImageOpenAction(), 1);

            Dialog dialog4 = (Dialog) this.dialogRef.element;
            if (dialog4 != null) {
                dialog4.show();
            }
        }
        // Returning true consumes the long press, so no click is delivered for it as well.
        return true;
    }

    /**
     * Ignores its receiver beyond the null check and hands a DetailedImageBindAction to a
     * ContextRunner on the adapter's context.
     */
    public final class DetailedImageOpenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        // Outer listener, read by DetailedImageBindAction
        public final ItemLongClickListener listener = ItemLongClickListener.this;

        @Override
        public Object invoke(Object p1) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((org.jetbrains.anko.AnkoAsyncContext) p1, "$receiver");

            Context ref = adapter.getContext();
            ContextRunner runner = new ContextRunner(ref);
            DetailedImageBindAction action = new DetailedImageBindAction(this);
            runner.run(action);
            return kotlin.Unit.INSTANCE;
        }

        public DetailedImageOpenAction() {
            super(1);
        }
    }

    public ItemLongClickListener(GalleryAdapter adapter, Ref.ObjectRef dialogRef, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.dialogRef = dialogRef;
        this.holder = holder;
    }

    public final GalleryAdapter adapter;
    public final Ref.ObjectRef dialogRef;
    public final GalleryAdapter.ViewHolder holder;
}
