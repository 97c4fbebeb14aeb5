/*
 * Holds one row of the environment list. It caches the name TextView and selector ImageView found
 * in the item view, and keeps the click callback passed in.
 */
package app.tormemex;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;

public final class EnvironmentViewHolder
extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final EnvironmentSelectionCallback clickListener;
    public final TextView nameView;
    public final ImageView selectorView;

    public EnvironmentViewHolder(View view, EnvironmentSelectionCallback environmentSelectionCallback) {
        super(view);
        // Both arguments are null-checked first, so a null item view or callback throws
        // NullPointerException before any lookup.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(environmentSelectionCallback, "clickListener");
        this.clickListener = environmentSelectionCallback;
        View environmentView = view.findViewById(R.id.environment);
        // A row layout without R.id.environment fails here at construction. The cast that follows
        // also requires that view to be a TextView.
        Intrinsics.checkNotNullExpressionValue(environmentView, "itemView.findViewById(R.id.environment)");
        this.nameView = (TextView)environmentView;
        View environmentSelectorView = view.findViewById(R.id.environmentSelector);
        Intrinsics.checkNotNullExpressionValue(environmentSelectorView, "itemView.findViewById(R.id.environmentSelector)");
        this.selectorView = (ImageView)environmentSelectorView;
    }
}
