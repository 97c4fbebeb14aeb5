/*
 * Sets up a holder for the "any barber" list cell: a click on the first card runs the supplied
 * callback, and each bind refreshes the selected state through SelectedStateUpdater. It runs once
 * per holder, with the holder as its argument, and returns Unit.
 */
package booking.lorvidor.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import android.widget.FrameLayout;
import app.viewbinding.DoubleCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnyBarberCellDelegate extends Lambda implements Function1 {
    public final Function0<Unit> onClick;

    public AnyBarberCellDelegate(Function0<Unit> function0) {
        super(1);
        this.onClick = function0;
    }

    @Override
    public Object invoke(Object obj) {
        AdapterDelegateViewBindingViewHolder $this$adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) obj;
        Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        FrameLayout firstCard = ((DoubleCardBinding) $this$adapterDelegateViewBinding.getBinding()).firstCard;
        // Kind 0 makes ActionClickListener report "$onClick" if the callback turns out null.
        firstCard.setOnClickListener(new ActionClickListener(this.onClick, 0));
        // The updater keeps the holder so it can read whichever item is bound at each bind.
        $this$adapterDelegateViewBinding.bind(new SelectedStateUpdater($this$adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
