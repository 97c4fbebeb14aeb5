package app.booking.ui;

import androidx.viewbinding.ViewBinding;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.viewbinding.BarberItemBinding;
import booking.lorvidor.ui.ItemClickListener;
import com.privovik.squire.data.features.barbers.Barber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up one barber row. A tap on the whole row goes to onBarberSelected, a tap on the info view
 * goes to onBarberInfoClicked, and BarberItemBinder fills in the contents.
 */
public final class BarberItemDelegate extends Lambda implements Function1 {

    public final Function1<Barber, Unit> onBarberSelected;
    public final Function1<Barber, Unit> onBarberInfoClicked;

    public BarberItemDelegate(Function1<? super Barber, Unit> onBarberSelected, Function1<? super Barber, Unit> onBarberInfoClicked) {
        super(1);
        this.onBarberSelected = (Function1<Barber, Unit>) onBarberSelected;
        this.onBarberInfoClicked = (Function1<Barber, Unit>) onBarberInfoClicked;
    }

    @Override
    public Object invoke(Object receiver) {
        AdapterDelegateViewBindingViewHolder adapterDelegateViewBinding = (AdapterDelegateViewBindingViewHolder) receiver;
        Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
        ViewBinding binding = adapterDelegateViewBinding.a;
        Function1<Barber, Unit> onBarberSelected = this.onBarberSelected;
        Function1<Barber, Unit> onBarberInfoClicked = this.onBarberInfoClicked;
        // This cast requires the delegate to be paired with the barber-item layout's binding, or
        // it throws ClassCastException.
        BarberItemBinding barberItemBinding = (BarberItemBinding) binding;
        barberItemBinding.container.setOnClickListener(new ClickDispatcher(onBarberSelected, adapterDelegateViewBinding, 0));
        barberItemBinding.barberInfo.setOnClickListener(new ItemClickListener(onBarberInfoClicked, adapterDelegateViewBinding, 1));
        adapterDelegateViewBinding.a(new BarberItemBinder(adapterDelegateViewBinding));
        return Unit.INSTANCE;
    }
}
