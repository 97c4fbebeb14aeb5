package booking.chooseCardSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;
import com.privovik.entities.PaymentCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The payment rows of the card lists: each Entry shows an icon, a text and whether it is the
 * selected one; a tap hands the entry to onItemClick.
 */
public final class CardItem extends RecyclerView.Adapter<PaymentViewHolder> {
    public final PaymentViewHolder.PaymentCardSize size;
    public final Function1<? super Entry, Unit> onItemClick;
    private List<? extends Entry> items = new ArrayList<>();

    public CardItem(PaymentViewHolder.PaymentCardSize size, Function1<? super Entry, Unit> onItemClick) {
        this.size = size;
        this.onItemClick = onItemClick;
    }

    /** Replaces every row; each item is an Entry. */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        this.items = (List<? extends Entry>) items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card_small, parent, false);
        return new PaymentViewHolder(view, onItemClick);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        Entry entry = items.get(position);
        holder.paymentIcon.setImageResource(entry.iconRes);
        if (entry instanceof GooglePay) {
            holder.paymentText.setText(R.string.payment_google_pay);
        } else {
            holder.paymentText.setText(entry.text);
        }
        holder.selectionIcon.setVisibility(entry.selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> holder.onItemClick.invoke(entry));
    }

    /** One payment row. */
    public abstract static class Entry {
        public final int iconRes;
        public final String text;
        /** The saved card the row stands for; null for a row that is not a saved card. */
        public final PaymentCard card;
        public final boolean selected;

        protected Entry(int iconRes, String text, PaymentCard card, boolean selected) {
            this.iconRes = iconRes;
            this.text = text;
            this.card = card;
            this.selected = selected;
        }
    }

    /** A saved card's row. */
    public static final class Card extends Entry {

        public Card(int iconRes, String text, PaymentCard card, boolean selected) {
            super(iconRes, text, card, selected);
        }

        /**
         * The form the card lists' mappers call, with the mask of the arguments left at their
         * defaults: positions 4 to 6 are always left to their defaults (mask 56) and carry nothing.
         */
        public Card(int iconRes, String text, PaymentCard card, boolean unusedFlag, Object unused5, Object unused6,
                boolean selected, int defaultsMask, Object marker) {
            this(iconRes, text, card, selected);
        }
    }

    /** The Google Pay row. */
    public static final class GooglePay extends Entry {
        public GooglePay(int iconRes, boolean selected) {
            super(iconRes, null, null, selected);
        }
    }

    /** A tap on a row of the cards screen, with the card it stands for. */
    public static final class Clicked {
        public final PaymentCard card;

        public Clicked(PaymentCard card) {
            this.card = card;
        }
    }
}
