/*
 * Wraps any single view as a ViewBinding whose root is that view.
 */
package app.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final View rootView;

    public SimpleRootBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
