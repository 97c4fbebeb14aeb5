package app.mainflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The main flow's loading overlay (rib_main_flow's loadingView): it holds the progress indicator
 * shown while the customer signs out, and is hidden when the drawer closes.
 */
public final class MainFlowLoadingView extends FrameLayout {

    public MainFlowLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the overlay, or removes it from the layout. */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
