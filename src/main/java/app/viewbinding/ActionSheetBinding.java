/*
 * Holds the views of an action sheet for one of two layouts, chosen by which constructor runs.
 * Most fields are typed Object because each constructor stores a different view class in them.
 * variant records which constructor ran, so callers must cast fields according to it, and getRoot
 * uses it to cast the root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SquareButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.widgets.SelectItemWidget;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionSheetBinding implements ViewBinding {
    /**
     * A FrameLayout in variant 0 and a ConstraintLayout in variant 1; getRoot returns it.
     */
    public final Object contentFrame;

    public final Object primaryAction;

    public final Object footerFrame;

    public final Object closeButton;

    public final Object inputField;

    public final Object cardView;

    /**
     * The one view that both constructors supply with the same class, so it needs no cast.
     */
    public final ProcessingIndicator processingIndicator;

    public final Object bottomFrame;

    /**
     * 0 from the FrameLayout constructor and 1 from the ConstraintLayout constructor; no other
     * value is ever set.
     */
    public final int variant;

    public ActionSheetBinding(FrameLayout root, TextView titleView, PrimaryButton primaryAction, FrameLayout footerFrame, CloseButton closeButton, LabeledInput inputField, CardView cardView, ProcessingIndicator processingIndicator, FrameLayout bottomFrame) {
        this.variant = 0;
        this.contentFrame = root;
        this.primaryAction = primaryAction;
        this.footerFrame = footerFrame;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.cardView = cardView;
        this.processingIndicator = processingIndicator;
        this.bottomFrame = bottomFrame;
    }

    /**
     * Variant 1 reuses the same fields for a different set of views; for example, primaryAction
     * holds the SelectItemWidget and cardView holds the Toolbar.
     */
    public ActionSheetBinding(ConstraintLayout constraintLayout, SquareButton squareButton, LinearLayout linearLayout, ProcessingIndicator processingIndicator, ConstraintLayout constraintLayout2, SelectItemWidget radioButton, RecyclerView recyclerView, AppBarLayout appBarLayout, Toolbar toolbar) {
        this.variant = 1;
        this.contentFrame = constraintLayout;
        this.footerFrame = squareButton;
        this.bottomFrame = linearLayout;
        this.processingIndicator = processingIndicator;
        this.primaryAction = radioButton;
        this.closeButton = recyclerView;
        this.inputField = appBarLayout;
        this.cardView = toolbar;
    }

    @Override
    public View getRoot() {
        // Any variant other than 0 takes the ConstraintLayout cast.
        switch (this.variant){
            case 0:
                return (FrameLayout) this.contentFrame;
            default:
                return (ConstraintLayout) this.contentFrame;
        }
    }
}
