package app.viewbinding;

import android.view.View;
import com.privovik.squireui.buttons.PrimaryButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class PrimaryButtonViewHolder implements ViewBinding {
    @NonNull
    private final PrimaryButton rootView;

    public PrimaryButtonViewHolder(@NonNull PrimaryButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PrimaryButton getRoot() {
        return rootView;
    }
}
