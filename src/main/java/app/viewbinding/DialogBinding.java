/*
 * Holds the views of a dialog for one of two layouts, chosen by constructor. Both root at a
 * ConstraintLayout, which getContentLayout and getRoot return for every variant. The three Object
 * fields carry different classes in each variant, so callers cast them according to variant.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.OutlineButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * A FragmentContainerView in variant 0 and a CloseButton in variant 1.
     */
    public final Object fragmentContainer;

    /**
     * A FrameLayout in variant 0 and the cancel OutlineButton in variant 1.
     */
    public final Object frameContainer;

    /**
     * In variant 0 this holds a ProcessingScreenBinding rather than a view; in variant 1 it holds
     * a MaterialTextView.
     */
    public final Object footerView;

    public final int variant;

    public DialogBinding(ConstraintLayout rootLayout, FragmentContainerView fragmentContainer, FrameLayout frameContainer, FragmentContainerView footerView, ProcessingScreenBinding footerProcessing) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.frameContainer = frameContainer;
        this.footerView = footerProcessing;
    }

    public DialogBinding(ConstraintLayout rootLayout, CloseButton contentView, OutlineButton confirmButton, OutlineButton cancelButton, MaterialTextView headerView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.fragmentContainer = contentView;
        this.frameContainer = cancelButton;
        this.footerView = headerView;
    }

    public ConstraintLayout getContentLayout() {
        switch (this.variant){
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public View getRoot() {
        switch (this.variant){
            case 0:
                return this.getContentLayout();
            case 1:
                return this.getContentLayout();
            default:
                return this.getContentLayout();
        }
    }
}
