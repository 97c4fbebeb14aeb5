/*
 * Starts a verification field's loading animation when the drawable event fires.
 */
package app.ui.input;

import android.graphics.drawable.Drawable;

import android.graphics.drawable.Animatable;

import com.privovik.squireui.inputs.VerificationCodeTextfield;

import app.ui.input.DrawableCallback;

public final class VerificationCodeDrawableCallback extends DrawableCallback {

    public final VerificationCodeTextfield textField;

    public VerificationCodeDrawableCallback(VerificationCodeTextfield textfield) {
        this.textField = textfield;
    }

    @Override
    public void onDrawableEvent(Drawable drawable) {
        // start is posted to the loading view, so it runs later on that view's queue. The drawable
        // must implement Animatable, or the cast throws when the action runs.
        VerificationCodeTextfield.getLoadingView(textField).post(() -> ((Animatable) drawable).start());
    }
}
