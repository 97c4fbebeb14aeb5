/*
 * Holds a row's LinearLayout and its two text views as the row's creator passes them in. The root
 * stays private and is reachable only through getRoot, which returns it typed as a LinearLayout.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class LeftRightTextsViewHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftTextView;

    @NonNull
    public final TextView rightTextView;

    public LeftRightTextsViewHolder(@NonNull LinearLayout rootView, @NonNull TextView leftTextView, @NonNull TextView rightTextView) {
        this.rootView = rootView;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
