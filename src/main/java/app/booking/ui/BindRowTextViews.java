/*
 * Binds a header row from its item each time the holder is bound. The date and the description
 * each show text when it is present and a running shimmer when it is null. The payload list must
 * be non-null, but its contents are never read, so every bind, full or partial, redraws both
 * fields from the current item.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.viewbinding.ItemTimesHeaderBinding;

import com.privovik.resources.Text;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindRowTextViews extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, ItemTimesHeaderBinding> binding;

    @Override
    public Object invoke(Object o) {
        // Throws if the adapter passes a null payload list; an empty list is accepted.
        Intrinsics.checkNotNullParameter((List) o, "it");
        AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, ItemTimesHeaderBinding> holder = this.binding;
        ItemTimesHeaderBinding rowBinding = holder.getBinding();
        Text dateText = holder.getItem().dateText;
        CharSequence sequence = null;
        // Each row keeps its shimmer running until its text is available.
        if (dateText == null) {
            // The date view's text is not cleared in this branch, so a recycled view keeps
            // whatever text it last held.
            rowBinding.dateShimmer.showShimmer(true);
        } else {
            TextView firstText = rowBinding.date;
            Text text = holder.getItem().dateText;
            firstText.setText(text == null ? null : text.resolve(holder.getContext()));
            rowBinding.dateShimmer.hideShimmer();
        }
        if (holder.getItem().descriptionText == null) {
            rowBinding.descriptionShimmer.showShimmer(true);
        } else {
            // Here the shimmer is hidden before the text is set, the reverse of the order in the
            // date branch.
            rowBinding.descriptionShimmer.hideShimmer();
            TextView secondText = rowBinding.description;
            Text descriptionText = holder.getItem().descriptionText;
            secondText.setText(descriptionText != null ? descriptionText.resolve(holder.getContext()) : sequence);
        }
        return Unit.INSTANCE;
    }

    public BindRowTextViews(AdapterDelegateViewBindingViewHolder<BookingChooseTimeTimesHeaderItem, ItemTimesHeaderBinding> holder) {
        super(1);
        binding = holder;
    }
}
