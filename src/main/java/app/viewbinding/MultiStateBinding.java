/*
 * Holds the views of one of four layouts, chosen by which constructor runs and recorded in variant
 * as 0 to 3. The ten view fields are typed Object because each constructor fills them with
 * different classes, so callers cast according to variant. getRoot returns the FrameLayout in
 * contentFrame for variants 0, 1 and 3. For variant 2, whose contentFrame holds a text view, it
 * returns the LinearLayout in linearContainer.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.widgets.ConstrainedHeightRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MultiStateBinding implements ViewBinding {
    /**
     * A FrameLayout in variants 0, 1 and 3, and a MaterialTextView in variant 2.
     */
    public final Object contentFrame;

    public final Object headerView;

    public final Object closeButton;

    public final Object statusIndicator;

    /**
     * A LinearLayout in variants 0, 2 and 3, and a Guideline in variant 1; variant 2 uses it as
     * the root.
     */
    public final Object linearContainer;

    public final Object titleText;

    public final Object sideFrame;

    public final Object listView;

    public final Object primaryButton;

    public final Object footerContainer;

    /**
     * 0 to 3, set by the four constructors in the order they appear.
     */
    public final int variant;

    /**
     * Variant 0 is a FrameLayout root with a card, a close button, a primary button and linear
     * groups. Arguments map to fields by position, not by name; for example, statusIndicator
     * receives relativeLayout.
     */
    public MultiStateBinding(FrameLayout contentFrame, FrameLayout paddingView, LinearLayout paddingBottom, FrameLayout statusIndicator, LinearLayout linearLayout, CloseButton closeButton, CardView listView, PrimaryButton titleView, FrameLayout relativeLayout, LinearLayout contentGroup) {
        this.variant = 0;
        this.contentFrame = contentFrame;
        this.sideFrame = paddingView;
        this.linearContainer = paddingBottom;
        this.headerView = statusIndicator;
        this.footerContainer = linearLayout;
        this.closeButton = closeButton;
        this.listView = listView;
        this.primaryButton = titleView;
        this.statusIndicator = relativeLayout;
        this.titleText = contentGroup;
    }

    /**
     * Casts contentFrame to FrameLayout in every variant. Call it only when variant is not 2,
     * because there the cast throws ClassCastException.
     */
    public FrameLayout getContentFrame() {
        FrameLayout frameLayout;
        switch (this.variant){
            case 0:
                frameLayout = (FrameLayout) this.contentFrame;
                break;
            case 1:
                frameLayout = (FrameLayout) this.contentFrame;
                break;
            default:
                frameLayout = (FrameLayout) this.contentFrame;
        }
        return frameLayout;
    }

    @Override
    public View getRoot() {
        View view2;
        switch (this.variant){
            case 0:
                view2 = this.getContentFrame();
                break;
            case 1:
                view2 = this.getContentFrame();
                break;
            // Variant 2 is the only layout whose root is not contentFrame.
            case 2:
                view2 = (LinearLayout) this.linearContainer;
                break;
            default:
                view2 = this.getContentFrame();
        }
        return view2;
    }

    /**
     * Variant 1 is a FrameLayout root with text, list and guideline views; each argument goes to
     * the field of the same name.
     */
    public MultiStateBinding(FrameLayout contentFrame, MaterialTextView headerView, MaterialTextView statusIndicator, CloseButton closeButton, Guideline linearContainer, RecyclerView footerContainer, ConstraintLayout titleText, FrameLayout sideFrame, ImageView listView, Guideline primaryButton) {
        this.variant = 1;
        this.contentFrame = contentFrame;
        this.headerView = headerView;
        this.statusIndicator = statusIndicator;
        this.closeButton = closeButton;
        this.linearContainer = linearContainer;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.sideFrame = sideFrame;
        this.listView = listView;
        this.primaryButton = primaryButton;
    }

    /**
     * Variant 2 has a LinearLayout root (level), stored in linearContainer. contentFrame receives
     * a MaterialTextView, which is why getRoot skips getContentFrame for this variant.
     */
    public MultiStateBinding(LinearLayout level, MaterialTextView viewAlign, MaterialTextView viewSubtree, AppCompatImageView viewTotal, MaterialTextView nestingView, AppCompatImageView imageView, LabeledInput tickView, MaterialTextView viewLabel, AppCompatImageView trailView, LinearLayout viewSortKey) {
        this.variant = 2;
        this.linearContainer = level;
        this.contentFrame = viewAlign;
        this.sideFrame = viewSubtree;
        this.headerView = viewTotal;
        this.statusIndicator = nestingView;
        this.titleText = imageView;
        this.closeButton = tickView;
        this.listView = viewLabel;
        this.primaryButton = trailView;
        this.footerContainer = viewSortKey;
    }

    /**
     * Variant 3 is a FrameLayout root with a header, a close button, an indicator, a
     * constrained-height list and a primary button.
     */
    public MultiStateBinding(FrameLayout root, View viewHeader, CloseButton xmlAppbar, ProcessingIndicator toolbar, MaterialTextView viewCollapsingMaterialToolbar, FrameLayout tagRecyclerView, ConstrainedHeightRecyclerView viewRecyclerView, PrimaryButton viewTagList, LinearLayout viewNoSelect, LinearLayout viewCommitLayout) {
        this.variant = 3;
        this.contentFrame = root;
        this.headerView = viewHeader;
        this.closeButton = xmlAppbar;
        this.statusIndicator = toolbar;
        this.titleText = viewCollapsingMaterialToolbar;
        this.sideFrame = tagRecyclerView;
        this.listView = viewRecyclerView;
        this.primaryButton = viewTagList;
        this.linearContainer = viewNoSelect;
        this.footerContainer = viewCommitLayout;
    }
}
