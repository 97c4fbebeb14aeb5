/*
 * Tells the list differ how to match period rows: a row keeps its identity while its label stays
 * the same, and it is redrawn when the whole item differs by SelectionItem's own equality.
 */
package lanmetec;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class LanmeTecDiffCallback extends DiffUtil.ItemCallback<SelectionItem<Integer>> {
    // Compares whole items.
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(SelectionItem<Integer> selectionItem, SelectionItem<Integer> selectionItem2) {
        SelectionItem<Integer> selectionItem3 = selectionItem;
        SelectionItem<Integer> selectionItem4 = selectionItem2;
        // Objects.equals is true when both are null and otherwise defers to SelectionItem's
        // equals.
        return Objects.equals(selectionItem3, selectionItem4);
    }

    // Compares labels only.
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(SelectionItem<Integer> selectionItem, SelectionItem<Integer> selectionItem2) {
        SelectionItem<Integer> selectionItem3 = selectionItem;
        SelectionItem<Integer> selectionItem4 = selectionItem2;
        // Rows with equal labels count as the same row, so a changed selection shows as an update
        // in place rather than as a removal and an insert.
        return Objects.equals(selectionItem3.label, selectionItem4.label);
    }
}
