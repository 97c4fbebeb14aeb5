/*
 * Refreshes a ServiceWidget row on each bind. An empty payload list means a full bind, which
 * pushes the title, description, cost, duration text and checked flag. A non-empty list means a
 * partial update. For stateful items the widget's visual state is set afterwards, and its flag is
 * true only on partial updates.
 */
package app.booking.chooseservice2;

import com.privovik.squireui.widgets.ServiceWidget;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.list.ListItem;
import app.viewbinding.ServiceWidgetBinding;

import java.util.List;

public final class AvailableServicePayloadHandler extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<ServiceListItem, ServiceWidgetBinding> $this_adapterDelegateViewBinding;

    public AvailableServicePayloadHandler(AdapterDelegateViewBindingViewHolder<ServiceListItem, ServiceWidgetBinding> adapterViewHolder) {
        super(1);
        this.$this_adapterDelegateViewBinding = adapterViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        List<? extends Object> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "payload");
        // The adapter passes an empty list for a full rebind and a list of payloads when only part
        // of the row changed.
        if (list.isEmpty()) {
            AdapterDelegateViewBindingViewHolder<ServiceListItem, ServiceWidgetBinding> adapterViewHolder = this.$this_adapterDelegateViewBinding;
            ((ServiceWidgetBinding) adapterViewHolder.getBinding()).root.bindContent(adapterViewHolder.getItem().title, adapterViewHolder.getItem().description, adapterViewHolder.getItem().cost, adapterViewHolder.getItem().duration.resolve(adapterViewHolder.getContext()).toString(), adapterViewHolder.getItem().checked);
        } else {
            // Otherwise only the checked flag is updated, from the item now bound.
            // Later entries are ignored, and a non-ListItem entry throws.
            ListItem listItem = (ListItem) list.get(0);
            ((ServiceWidgetBinding) this.$this_adapterDelegateViewBinding.getBinding()).root.setChecked(this.$this_adapterDelegateViewBinding.getItem().checked);
        }
        // Items that are not stateful keep whatever state the widget already shows.
        if (this.$this_adapterDelegateViewBinding.getItem().stateful) {
            // Example: a full bind gives false, while a partial bind with one payload gives true.
            // The flag is passed to whichever state class the widget selects.
            boolean z = true ^ list.isEmpty();
            ServiceWidget serviceWidget = ((ServiceWidgetBinding) this.$this_adapterDelegateViewBinding.getBinding()).root;
            // When useUncheckedState is set the Unchecked class is used, otherwise Checked; both
            // take the same flag.
            serviceWidget.setState(serviceWidget.useUncheckedState ? new ServiceWidget.ViewState.Unchecked(z) : new ServiceWidget.ViewState.Checked(z));
        }
        return Unit.INSTANCE;
    }
}
