/*
 * The first time the view attaches to a window, this listener requests a fresh dispatch of window
 * insets and then unregisters itself.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class OneShotAttachListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing the listener first means later attaches of the same view trigger nothing.
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

}
