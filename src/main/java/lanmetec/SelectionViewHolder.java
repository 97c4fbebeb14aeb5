/*
 * Holds a row view and its text label, found once at construction so binds need no lookup, plus
 * the listener the adapter passed in.
 */
package lanmetec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.stripe.android.R;

public final class SelectionViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Passed to setBackgroundResource to clear a row's background.
     */
    public static final int NONE = 0;
    public final SelectionListener<T> selectedListener;
    public final MaterialTextView label;

    public SelectionViewHolder(View view, SelectionListener<T> selectionListener) {
        super(view);
        this.selectedListener = selectionListener;
        View findViewById = view.findViewById(R.id.text);
        this.label = (MaterialTextView) findViewById;
    }
}
