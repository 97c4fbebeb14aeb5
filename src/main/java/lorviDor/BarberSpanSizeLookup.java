package lorviDor;

import androidx.recyclerview.widget.GridLayoutManager;

public final class BarberSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LorviDorView $adapterHolder;

    public BarberSpanSizeLookup(LorviDorView lorviDorView) {
        this.$adapterHolder = lorviDorView;
    }

    // On the six-span grid a single photo fills the row, two share it, more take a third each.
    @Override
    public int getSpanSize(int position) {
        // The span depends only on the total count, not on position, so every photo in one grid
        // gets the same width.
        int itemCount = this.$adapterHolder.photoAdapter.getItemCount();
        if (itemCount != 1) {
            return itemCount != 2 ? 2 : 3;
        }
        return 6;
    }
}
