/*
 * Toggles a gallery item's selection on tap and keeps to the adapter's maxSelection by switching
 * the isEnabled flag of unselected items. Reaching the limit disables every unselected item, and
 * dropping one below it re-enables all items. Each change is followed by notifyItemChanged on the
 * affected positions. The tapped checkbox switches between the round and tick drawables.
 */
package app.gallery;

import android.view.View;

import com.fullstory.instrumentation.InstrumentInjector;
import com.privovik.SquireMOTW.R;
import com.picker.gallery.model.GalleryData;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {

    public final void onClick(View view) {
        // A negative adapter position is ignored before any list index is read.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        if (adapter.getSelectedCount() <= adapter.maxSelection) {
            boolean selected = adapter.images.get(holder.getAdapterPosition()).isSelected;
            if (selected) {
                adapter.images.get(holder.getAdapterPosition()).isSelected = false;
                InstrumentInjector.Resources_setImageResource(holder.checkbox, R.drawable.round);
                // Example: with maxSelection 3, a deselect after which getSelectedCount() reports
                // 2 re-enables every item and refreshes each unselected one. At any other count,
                // only the tapped item changes.
                if (adapter.getSelectedCount() == adapter.maxSelection - 1) {
                    // This checks the item just cleared above, so it is always true here.
                    if (!adapter.images.get(holder.getAdapterPosition()).isSelected) {
                        for (GalleryData galleryData : adapter.images) {
                            galleryData.isEnabled = true;
                        }
                        int index = 0;
                        for (GalleryData galleryData : adapter.images) {
                            if (galleryData.isEnabled) {
                                if (!galleryData.isSelected) {
                                    adapter.notifyItemChanged(index);
                                }
                            }
                            index++;
                        }
                    }
                }
            } else {
                adapter.images.get(holder.getAdapterPosition()).isSelected = true;
                InstrumentInjector.Resources_setImageResource(holder.checkbox, R.drawable.tick);
                // Example: with maxSelection 3, a select after which the count reads 3 disables
                // every unselected item and refreshes those positions. Selected items stay
                // enabled.
                if (adapter.getSelectedCount() == adapter.maxSelection) {
                    if (adapter.images.get(holder.getAdapterPosition()).isSelected) {
                        Iterable<GalleryData> iterable = adapter.images;
                        List<GalleryData> listOf = new ArrayList<>();
                        for (GalleryData galleryData : iterable) {
                            if (!galleryData.isSelected) {
                                listOf.add(galleryData);
                            }
                        }
                        for (GalleryData element : listOf) {
                            element.isEnabled = false;
                        }
                        int index = 0;
                        for (GalleryData data : adapter.images) {
                            if (!data.isEnabled) {
                                adapter.notifyItemChanged(index);
                            }
                            index++;
                        }
                    }
                }
            }
        } else if (adapter.getSelectedCount() > adapter.maxSelection) {
            // Once the count is already above maxSelection, the tapped item is left as it is.
            // Every item that is both selected and disabled is unselected, and no
            // notifyItemChanged follows, so this branch redraws nothing.
            for (GalleryData galleryData : adapter.images) {
                Iterable<GalleryData> iterable = adapter.images;
                List<GalleryData> listOf = new ArrayList<>();
                for (GalleryData data : iterable) {
                    if (data.isSelected && !data.isEnabled) {
                        listOf.add(data);
                    }
                }
                for (GalleryData galleryData2 : listOf) {
                    galleryData2.isSelected = false;
                }
            }
        }
    }

    public ItemClickListener(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final GalleryAdapter adapter;
    public final GalleryAdapter.ViewHolder holder;
}
