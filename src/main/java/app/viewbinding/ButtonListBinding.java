/*
 * Holds an already inflated frame with an action button, a row of buttons and a list, and returns
 * the frame as the root view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privovik.squireui.list.SquireRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final MaterialButton actionButton;

    public final LinearLayout buttonRow;

    public final SquireRecyclerView recyclerView;

    /**
     * Stores the views as passed, with no lookup and no null checks; the caller must supply them
     * from the inflated layout.
     */
    public ButtonListBinding(
            FrameLayout rootFrame,
            MaterialButton actionButton,
            LinearLayout buttonRow,
            SquireRecyclerView recyclerView
    ) {
        this.rootFrame = rootFrame;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }
}
