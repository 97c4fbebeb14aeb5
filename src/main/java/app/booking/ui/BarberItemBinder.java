/*
 * Fills a barber row from the holder's AlternativeBarberItem on each bind. The item is read
 * through the holder on every call, so a recycled holder shows whatever entry it was last bound
 * to. The selected flag drives both the container and the avatar. Name and availability texts are
 * resolved against the row's context, and the info view's visibility follows the item's Instagram
 * flag.
 */
package app.booking.ui;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import android.view.View;

import app.viewbinding.BarberItemBinding;
import com.privovik.common.utils.ViewUtils;
import com.privovik.squireui.images.SquireAvatarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BarberItemBinder extends Lambda implements Function1 {

    public final AdapterDelegateViewBindingViewHolder<AlternativeBarberItem, BarberItemBinding> holder;

    public BarberItemBinder(AdapterDelegateViewBindingViewHolder<AlternativeBarberItem, BarberItemBinding> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object it) {
        // The payload list is only checked for null and otherwise ignored, so full and partial
        // rebinds redraw the same fields.
        Intrinsics.checkNotNullParameter((List<?>) it, "it");
        AdapterDelegateViewBindingViewHolder<AlternativeBarberItem, BarberItemBinding> holder = this.holder;
        BarberItemBinding binding = holder.getBinding();
        binding.container.setSelected(((AlternativeBarberItem) holder.getItem()).selected);
        binding.avatar.setState(new SquireAvatarView.AvatarState.Load(((AlternativeBarberItem) holder.getItem()).barberNameInitials, ((AlternativeBarberItem) holder.getItem()).barberPhotoUrl));
        binding.avatar.setSelected(((AlternativeBarberItem) holder.getItem()).selected);
        binding.nameText.setText(((AlternativeBarberItem) holder.getItem()).barberName.resolve(ViewUtils.contextOf(binding)));
        binding.availabilityText.setText(((AlternativeBarberItem) holder.getItem()).barberAvailability.resolve(ViewUtils.contextOf(binding)));
        View barberInfo = binding.barberInfo;
        Intrinsics.checkNotNullExpressionValue(barberInfo, "barberInfo");
        // 0 is View.VISIBLE and 8 is View.GONE, so rows without Instagram give the info view no
        // space.
        barberInfo.setVisibility(((AlternativeBarberItem) holder.getItem()).hasInstagram ? 0 : 8);
        return Unit.INSTANCE;
    }
}
