package app.viewbinding;

import android.view.View;

import v4.a_2;

/**
 * Wraps a given view, and getRoot returns exactly what was passed in.
 */
public final class SimpleRootBinding implements a_2 {
    public final View rootView;

    public SimpleRootBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
