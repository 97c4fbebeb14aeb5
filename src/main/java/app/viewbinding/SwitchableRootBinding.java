/*
 * Wraps a root group and three child views; the caller's variant chooses how getRoot casts the
 * root.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    public final Object rootGroup;

    public final Object firstView;

    public final Object secondView;

    public final Object thirdView;

    public final int variant;

    /**
     * variant comes from the caller: 0 requires rootView to be a ConstraintLayout, and any other
     * value requires a FrameLayout, or getRoot throws ClassCastException.
     */
    public SwitchableRootBinding(ViewGroup rootView, View topView, View bottomView, View bottomView2, int variant) {
        this.variant = variant;
        this.rootGroup = rootView;
        this.firstView = topView;
        this.secondView = bottomView;
        this.thirdView = bottomView2;
    }

    @Override
    public View getRoot() {
        // The cast runs on each call rather than at construction, so a mismatch surfaces only when
        // the root is requested.
        switch (this.variant){
            case 0:
                return (ConstraintLayout) this.rootGroup;
            default:
                return (FrameLayout) this.rootGroup;
        }
    }
}
