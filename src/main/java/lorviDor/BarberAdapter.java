/*
 * Shows the choose-barber list's cells in a RecyclerView, each row inflated from one layout and
 * filled by kind: a barber gets a name, next-availability text and a visible info button, while
 * the placeholder gets the "any barber" string with no availability and no info button. Taps on a
 * row go to clickHandler, and taps on the info button go to detailsHandler with PROFILE. When a
 * new list is submitted, Diff decides which rows are kept, moved or rebound. The activated state
 * marks the selected row.
 */
package lorviDor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The barber grid of the choose-barber screen: the "any barber" cell and one cell a barber, with
 * the barber's next free time. A selected cell is drawn activated. Tapping a cell goes to
 * {@link #clickHandler}; a barber's about button asks {@link #detailsHandler} for the profile.
 */
public final class BarberAdapter extends ListAdapter<BarberItem, BarberAdapter.Holder> {
    public final Function1<BarberItem, Unit> clickHandler;
    /**
     * Receives the tapped barber and the action. This adapter only ever passes PROFILE.
     */
    public final Function2<BarberItem.BarberItemContent, LorviDorViewStates.ButtonAction, Unit> detailsHandler;

    public BarberAdapter(Function1<BarberItem, Unit> clickHandler,
            Function2<BarberItem.BarberItemContent, LorviDorViewStates.ButtonAction, Unit> detailsHandler) {
        // Diff lets ListAdapter work out row changes when a new list is submitted.
        super(new Diff());
        this.clickHandler = clickHandler;
        this.detailsHandler = detailsHandler;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lorvidor_barber, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BarberItem item = getItem(position);
        holder.itemView.setActivated(item.isSelected());
        // The listener is set again on every bind, so a recycled row reports the item now shown in
        // it.
        holder.itemView.setOnClickListener(v -> clickHandler.invoke(item));
        if (item instanceof BarberItem.BarberItemContent) {
            BarberItem.BarberItemContent barber = (BarberItem.BarberItemContent) item;
            String name = barber.getFullName();
            // A null fullName falls back to first and last name, so "Ann" and "Lee" show as "Ann
            // Lee". An empty fullName is shown as it is.
            holder.name.setText(name != null ? name : barber.firstName + " " + barber.lastName);
            holder.availability.setText(barber.getNextAvailableText());
            holder.info.setVisibility(View.VISIBLE);
            holder.info.setOnClickListener(v -> detailsHandler.invoke(barber, LorviDorViewStates.ButtonAction.PROFILE));
        } else {
            // The branch resets every view the barber branch sets, because a recycled row may
            // still hold a barber's text, visible info button and listener.
            holder.name.setText(R.string.booking_cart_any_barber);
            holder.availability.setText(null);
            holder.info.setVisibility(View.GONE);
            holder.info.setOnClickListener(null);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView availability;
        public final View info;

        public Holder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.lorviDorBarberName);
            this.availability = itemView.findViewById(R.id.lorviDorBarberAvailability);
            this.info = itemView.findViewById(R.id.lorviDorBarberInfo);
        }
    }

    static final class Diff extends DiffUtil.ItemCallback<BarberItem> {
        @Override
        public boolean areItemsTheSame(@NonNull BarberItem oldItem, @NonNull BarberItem newItem) {
            if (oldItem instanceof BarberItem.BarberItemContent && newItem instanceof BarberItem.BarberItemContent) {
                // Two barbers are the same row when their ids match, even if other fields changed.
                return ((BarberItem.BarberItemContent) oldItem).getId().equals(((BarberItem.BarberItemContent) newItem).getId());
            }
            // Two placeholders count as the same row. A placeholder and a barber differ by class,
            // so they never do.
            return oldItem.getClass() == newItem.getClass();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BarberItem oldItem, @NonNull BarberItem newItem) {
            // isSelected is declared outside the data class constructor, so equals ignores it and
            // it must be compared here. Placeholders are not data classes, so two different
            // placeholder instances are never equal and the new one is rebound.
            return oldItem.equals(newItem) && oldItem.isSelected() == newItem.isSelected();
        }
    }
}
