/*
 * RecyclerView holder whose item view is itself an ImageView, kept in the image field for binding.
 */
package lorviDor;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView image;

    public ImageViewHolder2(ImageView itemView) {
        super(itemView);
        this.image = itemView;
    }
}
