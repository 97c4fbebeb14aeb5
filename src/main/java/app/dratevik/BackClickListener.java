package app.dratevik;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 handles the back button through the overlay controller. Any other variant emits a
 * ToggleReschedulePush wish to the feature (the reschedule push row).
 */
public final class BackClickListener implements View.OnClickListener {
    public final DrateVikViewHolder owner;

    public final int variant;
    public BackClickListener(DrateVikViewHolder owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DrateVikViewHolder holder = owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The context comes from the clicked view. If the keyboard is open, the first tap
                // only hides it and a second tap closes the overlay.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // only closes once the keyboard no longer needs to be hidden
                if (!ViewUtils.hideKeyboard(context, view)) {
                    holder.overlayController.close();
                }
                break;
            default:
                DrateVikViewHolder defaultHolder = owner;
                Intrinsics.checkNotNullParameter(defaultHolder, "this$0");
                defaultHolder.eventStore.accept(DrateVikFeature.Wish.ToggleReschedulePush.INSTANCE);
        }
    }
}
