package app.viewbinding;

import android.view.View;
import com.privovik.squireui.list.SquireRecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the list row whose views the row's creator looks up. */
public final class RecyclerViewHolder implements ViewBinding {
    @NonNull
    private final SquireRecyclerView rootView;

    public RecyclerViewHolder(@NonNull SquireRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SquireRecyclerView getRoot() {
        return rootView;
    }
}
