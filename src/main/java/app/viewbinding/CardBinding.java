/*
 * Holds a card layout's root, two frames, a content column, a close button and a title text, and
 * returns the root as the view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.CloseButton;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public final LinearLayout contentColumn;

    public final CloseButton closeButton;

    public final TextView titleText;

    /**
     * Maps arguments by position: the third becomes rightFrame, and the last, a TextView named
     * closeButton2, becomes titleText. No argument is checked for null.
     */
    public CardBinding(ConstraintLayout rootLayout, FrameLayout leftFrame, FrameLayout frameLayout, LinearLayout linearLayout, CloseButton closeButton, TextView closeButton2) {
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = frameLayout;
        this.contentColumn = linearLayout;
        this.closeButton = closeButton;
        this.titleText = closeButton2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
