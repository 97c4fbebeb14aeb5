/*
 * Holds a row's views as a ViewBinding: a private LinearLayout root that only getRoot exposes,
 * plus a primary button and a processing indicator that row code reads through public fields. The
 * constructor sets all three once, and they never change afterwards.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class PrimaryButtonIndicatorViewHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PrimaryButton button;

    @NonNull
    public final ProcessingIndicator progressView;

    public PrimaryButtonIndicatorViewHolder(@NonNull LinearLayout rootView, @NonNull PrimaryButton button, @NonNull ProcessingIndicator progressView) {
        this.rootView = rootView;
        this.button = button;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
