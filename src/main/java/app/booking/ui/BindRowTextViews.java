package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.viewbinding.BookingRowBinding;

import com.privovik.resources.Text;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills both text rows of a header item. A null text leaves its row shimmering.
 */
public final class BindRowTextViews extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, BookingRowBinding> binding;

    @Override
    public Object invoke(Object o) {
        // The incoming list is cast but not read. Every value shown comes from the holder.
        Intrinsics.checkNotNullParameter((List) o, "it");
        AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, BookingRowBinding> holder = this.binding;
        BookingRowBinding rowBinding = holder.a;
        Text dateText = holder.b().dateText;
        CharSequence sequence = null;
        // Each row keeps its shimmer running until its text is available.
        if (dateText == null) {
            rowBinding.firstShimmer.showShimmer(true);
        } else {
            TextView firstText = rowBinding.firstText;
            Text text = holder.b().dateText;
            // b() is read again here, so the null check is repeated rather than reusing dateText.
            firstText.setText(text == null ? null : text.resolve(holder.c));
            rowBinding.firstShimmer.hideShimmer();
        }
        if (holder.b().descriptionText == null) {
            rowBinding.secondShimmer.showShimmer(true);
        } else {
            // Unlike the first row, this one hides the shimmer before setting the text.
            rowBinding.secondShimmer.hideShimmer();
            TextView secondText = rowBinding.secondText;
            Text descriptionText = holder.b().descriptionText;
            secondText.setText(descriptionText != null ? descriptionText.resolve(holder.c) : sequence);
        }
        return Unit.INSTANCE;
    }

    public BindRowTextViews(AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, BookingRowBinding> holder) {
        super(1);
        binding = holder;
    }
}
