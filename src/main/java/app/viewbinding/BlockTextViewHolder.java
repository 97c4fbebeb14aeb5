package app.viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class BlockTextViewHolder implements ViewBinding {
    @NonNull
    private final TextView rootView;

    public BlockTextViewHolder(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
