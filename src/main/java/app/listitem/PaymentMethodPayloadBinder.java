/*
 * Binds a CheckmarkListItem to its payment-method row each time the adapter binds the holder.
 * Enabled state, dimming and the checkmark drawable are refreshed on every bind. A bind with no
 * payloads also sets the title, the icon and checkmark visibility outright. A bind with payloads
 * instead reads the first payload as an old/new item pair and only animates the checkmark when its
 * visibility flipped.
 */
package app.listitem;

import android.widget.ImageView;

import java.util.List;

import app.items.ItemChange;
import app.viewbinding.PaymentMethodBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodPayloadBinder extends Lambda implements Function1 {
    /**
     * This is the holder the binder reads its current item, context and binding from; it is fixed
     * at construction.
     */
    public final com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<CheckmarkListItem, PaymentMethodBinding> adapterItem;

    public PaymentMethodPayloadBinder(com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<CheckmarkListItem, PaymentMethodBinding> viewHolder) {
        super(1);
        this.adapterItem = viewHolder;
    }

    @Override
    public Object invoke(Object payloadsObject) {
        List payloads = (List) payloadsObject;
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<CheckmarkListItem, PaymentMethodBinding> adapterViewHolder = this.adapterItem;
        PaymentMethodBinding binding = adapterViewHolder.getBinding();
        binding.getRoot().setEnabled(adapterViewHolder.getItem().getEnabled());
        // Disabled rows show the icon and checkmark at 60% opacity, and enabled rows show them at
        // full opacity.
        binding.icon.setAlpha(adapterViewHolder.getItem().getEnabled() ? 1.0f : 0.6f);
        binding.checkmark.setAlpha(adapterViewHolder.getItem().getEnabled() ? 1.0f : 0.6f);
        binding.checkmark.setImageDrawable(adapterViewHolder.getItem().getCheckmarkIcon().resolveDrawable(adapterViewHolder.getContext()));
        // An empty payload list means a full bind, so every view is set from the item; visibility
        // 0 is VISIBLE and 8 is GONE.
        if (payloads.isEmpty()) {
            binding.title.setText(adapterViewHolder.getItem().getTitle().resolve(adapterViewHolder.getContext()));
            binding.icon.setImageDrawable(adapterViewHolder.getItem().getIcon().resolveDrawable(adapterViewHolder.getContext()));
            ImageView checkmark = binding.checkmark;
            Intrinsics.checkNotNullExpressionValue(checkmark, "checkmark");
            checkmark.setVisibility(adapterViewHolder.getItem().getVisible() ? 0 : 8);
            return Unit.INSTANCE;
        }
        // Partial update: only animate the checkmark when its visibility changed
        ItemChange change = (ItemChange) payloads.get(0);
        CheckmarkListItem oldItem = (CheckmarkListItem) change.first;
        CheckmarkListItem newItem = (CheckmarkListItem) change.second;
        // Showing the checkmark starts it at 80% scale and animates it to full size, while hiding
        // it is immediate. If visibility is unchanged nothing more happens, since the lines above
        // already refreshed the drawable.
        if (oldItem.getVisible() != newItem.getVisible()) {
            if (newItem.getVisible()) {
                ImageView checkmark = this.adapterItem.getBinding().checkmark;
                checkmark.setScaleX(0.8f);
                checkmark.setScaleY(0.8f);
                checkmark.setVisibility(0);
                checkmark.animate().scaleX(1.0f).scaleY(1.0f).start();
            } else {
                ImageView checkmark = this.adapterItem.getBinding().checkmark;
                Intrinsics.checkNotNullExpressionValue(checkmark, "binding.checkmark");
                checkmark.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
