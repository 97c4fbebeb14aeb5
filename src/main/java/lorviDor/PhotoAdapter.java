/*
 * Shows the details card's photos, one ImageView row for each address string. Glide loads each row
 * and centre-crops it. Diff treats an address as both the row's identity and its content, so an
 * unchanged address keeps its row and a changed one is replaced.
 */
package lorviDor;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privovik.SquireMOTW.R;

/** The photos of the barber details card, loaded from their addresses. */
public final class PhotoAdapter extends ListAdapter<String, PhotoAdapter.Holder> {

    public PhotoAdapter() {
        super(new Diff());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_lorvidor_photo must be an ImageView, or this cast throws.
        return new Holder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lorvidor_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Glide ties the load to the view, and loading into a recycled view replaces any request
        // still pending on it.
        Glide.with(holder.image).load(getItem(position)).centerCrop().into(holder.image);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    static final class Diff extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    }
}
