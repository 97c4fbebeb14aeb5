/*
 * Base for search-list row holders: each subclass inflates its own layout resource and binds one
 * item type.
 */
package app.search.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import searchlist.SearchListItem;

public abstract class BaseSearchViewHolder<T extends SearchListItem> extends RecyclerView.ViewHolder {

    public BaseSearchViewHolder(Context context, ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        super(LayoutInflater.from(context)
                .inflate(type, parent, false));
    }

    public abstract void bind(T item);
}
