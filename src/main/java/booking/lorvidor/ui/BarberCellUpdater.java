/*
 * Refreshes a bound barber row from the holder's current item each time it is invoked. The payload
 * list only has to be non-null; its contents are ignored, so every call redraws the whole row.
 */
package booking.lorvidor.ui;

import android.view.View;

import com.privovik.common.utils.ViewUtils;
import com.privovik.resources.Image;
import com.privovik.squireui.images.SquireAvatarView;

import app.viewbinding.BarberCellBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

public final class BarberCellUpdater extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    /**
     * The holder whose binding and current item are read on every call.
     */
    public final AdapterDelegateViewBindingViewHolder<BookingLorviDorCellListItem, BarberCellBinding> $binding;

    public BarberCellUpdater(AdapterDelegateViewBindingViewHolder<BookingLorviDorCellListItem, BarberCellBinding> adapterViewHolder) {
        super(1);
        this.$binding = adapterViewHolder;
    }

    @Override
    public Unit invoke(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        AdapterDelegateViewBindingViewHolder<BookingLorviDorCellListItem, BarberCellBinding> adapterViewHolder = this.$binding;
        BarberCellBinding binding = adapterViewHolder.getBinding();
        binding.card.setSelected(adapterViewHolder.getItem().selected);
        // The initials and the photo URL, which may be null, go to the avatar together in a single
        // Load state.
        binding.barberAvatar.setState(new SquireAvatarView.AvatarState.Load(adapterViewHolder.getItem().barberNameInitials, adapterViewHolder.getItem().barberPhotoUrl));
        // Both Text values resolve against a context, taken from the holder here and from the
        // binding on the next line.
        binding.barberName.setText(adapterViewHolder.getItem().barberName.resolve(adapterViewHolder.getContext()));
        binding.textAvailability.setText(adapterViewHolder.getItem().barberAvailability.resolve(ViewUtils.getContext(binding)));
        Image image = adapterViewHolder.getItem().lockedImage;
        // Example: a null lockedImage clears the drawable and hides the icon with GONE (8); any
        // non-null image sets the drawable and shows it with VISIBLE (0).
        binding.lockState.setImageDrawable(image == null ? null : image.resolveDrawable(ViewUtils.getContext(binding)));
        View lockState = binding.lockState;
        Intrinsics.checkNotNullExpressionValue(lockState, "lockState");
        lockState.setVisibility(image != null ? 0 : 8);
        View barberInfo = binding.barberInfo;
        Intrinsics.checkNotNullExpressionValue(barberInfo, "barberInfo");
        // The info button shows only when hasInstagram is true and is otherwise GONE.
        barberInfo.setVisibility(!adapterViewHolder.getItem().hasInstagram ? 8 : 0);
        return Unit.INSTANCE;
    }
}
