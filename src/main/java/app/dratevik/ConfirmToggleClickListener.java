/*
 * Click handler for the confirmation notification rows. A tap becomes a toggle wish sent to the
 * owning view holder's event store, and the variant fixed at construction picks whether the phone
 * or the email wish is sent.
 */
package app.dratevik;

import android.view.View;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmToggleClickListener implements View.OnClickListener {
    public final DrateVikViewHolder owner;

    public final int variant;
    /**
     * Variant 0 selects the phone toggle. Any other value, not only 1, selects the email toggle.
     */
    public ConfirmToggleClickListener(DrateVikViewHolder owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DrateVikViewHolder holder = owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.eventStore.accept(DrateVikFeature.Wish.ToggleConfirmPhone.INSTANCE);
                break;
            default:
                DrateVikViewHolder defaultHolder = owner;
                Intrinsics.checkNotNullParameter(defaultHolder, "this$0");
                defaultHolder.eventStore.accept(DrateVikFeature.Wish.ToggleConfirmEmail.INSTANCE);
        }
    }
}
