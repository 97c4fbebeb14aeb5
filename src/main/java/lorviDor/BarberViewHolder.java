/*
 * Holds one barber row cell in a RecyclerView. It keeps the about-button callback and registers
 * the item click listener on the cell when it is constructed. Three theme colours are resolved
 * lazily from the item view's context, so each lookup happens only on first use and is then cached
 * for this holder.
 */
package lorviDor;

import androidx.recyclerview.widget.RecyclerView;

import app.addtip.TipClickListener;
import app.ui.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lorviDor.BarberCell;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

public final class BarberViewHolder extends RecyclerView.ViewHolder {

    public BarberItem item;

    public final Lazy accentColor;

    public final BarberCell cell;

    public final Function2<LorviDorItem.Barber, LorviDorView.ButtonAction, Unit> aboutClickListener;

    public final Lazy textColorPrimary;

    public final Lazy textColorSecondary;
    public static final int VIEW_TYPE = 0;

    public BarberViewHolder(BarberCell cell, Function1<? super LorviDorItem, Unit> itemClickListener,
            Function2<? super LorviDorItem.Barber, ? super LorviDorView.ButtonAction, Unit> aboutClickListener) {
        super(cell);
        this.cell = cell;
        this.aboutClickListener = (Function2<LorviDorItem.Barber, LorviDorView.ButtonAction, Unit>) aboutClickListener;
        textColorPrimary = LazyKt.lazy(() -> DimenUtils.resolveColorAttr(itemView.getContext(), android.R.attr.textColorPrimary));
        textColorSecondary = LazyKt.lazy(() -> DimenUtils.resolveColorAttr(itemView.getContext(), android.R.attr.textColorSecondary));
        accentColor = LazyKt.lazy(() -> DimenUtils.resolveColorAttr(itemView.getContext(), com.stripe.android.R.attr.colorOnSecondary));
        // Clicks anywhere on the cell go to itemClickListener through a listener that is also
        // given this holder.
        cell.setOnClickListener(new TipClickListener(itemClickListener, this, 5));
    }

    public final int getAccentColor() {
        // Triggers the lazy lookup on the first call. The cached value is boxed, hence the Number
        // cast.
        return ((Number) accentColor.getValue()).intValue();
    }

}
