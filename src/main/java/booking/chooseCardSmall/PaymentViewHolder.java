/*
 * Holds the views of one payment list row, looked up once by ID when the holder is created, along
 * with the click callback for that row's entry. PaymentCardSize names the SMALL and BIG sizes; the
 * chooser's adapter is built with SMALL.
 */
package booking.chooseCardSmall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privovik.SquireMOTW.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    public final ViewGroup foreground;
    public final ImageView selectionIcon;
    public final TextView paymentText;
    public final ImageView paymentIcon;
    public final Function1<CardItem.Entry, Unit> onItemClick;

    public PaymentViewHolder(View view, Function1<? super CardItem.Entry, Unit> onItemClick) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        // Narrowed from the wildcard type so the field can be invoked directly with an Entry.
        this.onItemClick = (Function1<CardItem.Entry, Unit>) onItemClick;
        // findViewById returns null when the row layout lacks an ID, and the matching field would
        // then hold null.
        this.paymentIcon = (ImageView) view.findViewById(R.id.paymentIcon);
        this.paymentText = (TextView) view.findViewById(R.id.paymentText);
        this.selectionIcon = (ImageView) view.findViewById(R.id.paymentSelection);
        this.foreground = (ViewGroup) view.findViewById(R.id.paymentForeground);
        ViewGroup background = (ViewGroup) view.findViewById(R.id.paymentBackground);
    }


    public enum PaymentCardSize {
        SMALL,
        BIG;

        PaymentCardSize() {
        }
    }
}
