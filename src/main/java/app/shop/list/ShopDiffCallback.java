/*
 * Tells a RecyclerView list of LocationItem rows whether two rows are the same shop and whether a
 * row must be rebound.
 */
package app.shop.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ShopDiffCallback extends DiffUtil.ItemCallback<LocationItem> {

    @Override
    public boolean areItemsTheSame(LocationItem oldItem, LocationItem newItem) {
        return Objects.equals(oldItem.shop.getId(), newItem.shop.getId());
    }

    /**
     * Only the selection, photos, address, display mode, distance and photo URL trigger a rebind.
     */
    @Override
    public boolean areContentsTheSame(LocationItem oldItem, LocationItem newItem) {
        return oldItem.selected == newItem.selected
                && Objects.equals(oldItem.shop.getPhotos(), newItem.shop.getPhotos())
                && Objects.equals(oldItem.shop.getAddress(), newItem.shop.getAddress())
                && Objects.equals(oldItem.infoDisplayMode, newItem.infoDisplayMode)
                && Objects.equals(oldItem.getDistanceText(), newItem.getDistanceText())
                && oldItem.getShowDistanceView() == newItem.getShowDistanceView()
                && Objects.equals(oldItem.getPhotoUrl(), newItem.getPhotoUrl());
    }

}
