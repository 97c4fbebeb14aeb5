package app.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class DecoratedViewHolder implements ViewBinding {
    @NonNull
    private final View rootView;

    public DecoratedViewHolder(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
