/*
 * Runs on each bind of an "any barber" holder and copies the bound item's selected flag onto the
 * second card's selected state. The payload list is only null-checked, and its contents are
 * ignored.
 */
package booking.lorvidor.ui;

import java.util.List;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import app.viewbinding.DoubleCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedStateUpdater extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<BookingLorviDorAnyListItem, DoubleCardBinding> delegate;

    public SelectedStateUpdater(AdapterDelegateViewBindingViewHolder<BookingLorviDorAnyListItem, DoubleCardBinding> $receiver) {
        super(1);
        this.delegate = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        // Calling getItem at run time picks up whichever item the holder is bound to now, not the
        // first one.
        this.delegate.getBinding().secondCard.setSelected(this.delegate.getItem().selected);
        return Unit.INSTANCE;
    }
}
