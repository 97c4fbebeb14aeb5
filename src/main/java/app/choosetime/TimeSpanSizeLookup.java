package app.choosetime;

import androidx.recyclerview.widget.GridLayoutManager;

public final class TimeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TimeChooserView owner;

    public TimeSpanSizeLookup(TimeChooserView owner) {
        this.owner = owner;
    }

    // View types 0 and 1 take the whole row of three spans.
    @Override
    public int getSpanSize(int position) {
        // Every other view type takes one span, so three of them fit in a row.
        int itemViewType = owner.adapter.getItemViewType(position);
        return itemViewType != 0 && itemViewType != 1 ? 1 : 3;
    }
}
