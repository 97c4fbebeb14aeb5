/*
 * Shows SelectionItems in a RecyclerView, with the supplied item callback deciding how a new list
 * is diffed against the old one. Each row is inflated from a simple text layout. On bind it gets
 * its label, a text colour and background that mark the selected row, and a click listener built
 * from the holder and the item.
 */
package lanmetec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.privovik.common.utils.ViewUtils;
import com.privovik.SquireMOTW.R;

import app.addtip.TipClickListener;

public final class SelectionAdapter<T> extends ListAdapter<SelectionItem<T>, SelectionViewHolder<T>> {
    public final SelectionListener<T> selectedListener;

    public SelectionAdapter(SelectionListener<T> selectionListener, DiffUtil.ItemCallback<SelectionItem<T>> itemCallback) {
        super(itemCallback);
        this.selectedListener = selectionListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SelectionViewHolder<T> selectionViewHolder, int i) {
        SelectionViewHolder<T> selectionViewHolder2 = selectionViewHolder;
        SelectionItem<T> item = getItem(i);
        SelectionItem<T> selectionItem = item;
        // The listener is replaced on every bind, so it always refers to the item now shown, not
        // to one bound earlier to this recycled holder.
        selectionViewHolder2.itemView.setOnClickListener(new TipClickListener(selectionViewHolder2, selectionItem, 11));
        selectionViewHolder2.label.setText(selectionItem.label);
        ViewUtils.setTextColorResource(selectionViewHolder2.label, selectionItem.selected ? R.color.primaryColor : R.color.primaryLabel);
        // NONE is 0, which setBackgroundResource treats as no background, so a recycled row loses
        // the highlight left by a selected item.
        selectionViewHolder2.itemView.setBackgroundResource(selectionItem.selected ? R.color.systemGray5 : SelectionViewHolder.NONE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SelectionViewHolder<T> onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_text, viewGroup, false);
        return new SelectionViewHolder<>(inflate, this.selectedListener);
    }
}
