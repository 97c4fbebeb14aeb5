/*
 * One click listener class serves five unrelated views, chosen by kind: 0 retries loading on the
 * payment screen, 1 forwards a gallery item's image, 2 reports a permission state, 3 applies a
 * promo code and 4 selects a text item. target and extra carry the two captured objects for that
 * kind, and onClick casts them to the types the chosen case expects.
 */
package app.booking.payment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode;

import app.divider2.SimpleTextItem;
import app.divider2.SimpleTextViewHolder;
import app.gallery2.ImageGalleryAdapter;
import app.gallery2.GalleryItem;
import app.permissions.PermissionsRequestView;
import app.permissions.PermissionsView;
import app.viewbinding.PaymentInformationBinding;
import app.viewbinding.PrimaryActionBinding;
import booking.promo.PromoCodeFragment;


import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values outside 0 to 4 make a click do nothing, since the switch has no default branch.
     */
    public final int kind;
    /**
     * target and extra must hold the types the matching case casts to, otherwise the click throws
     * ClassCastException.
     */
    public final Object target;
    public final Object extra;

    public ClickActionListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PaymentInformationBinding $this_apply = (PaymentInformationBinding) target;
                PaymentScreenView this$0 = (PaymentScreenView) extra;
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The keyboard is hidden before RetryLoad is emitted, using the context taken from
                // the binding and the screen's root view.
                Context ac = ViewUtils.contextOf($this_apply);
                FrameLayout root = this$0.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                ViewUtils.hideKeyboard(ac, root);
                this$0.events.accept(Screen.Effect.RetryLoad.INSTANCE);
                break;
            }

            case 1: {
                ImageGalleryAdapter this$0 = (ImageGalleryAdapter) target;
                GalleryItem $item = (GalleryItem) extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                // The adapter's click callback receives the item's image, not the item itself.
                this$0.getItemClickListener().invoke($item.getImage());
                break;
            }

            case 2: {
                PermissionsView.ViewModel vm = (PermissionsView.ViewModel) target;
                PermissionsRequestView this$0 = (PermissionsRequestView) extra;
                Intrinsics.checkNotNullParameter(vm, "$vm");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A view model with permissionDenied set emits the Denied state; any other emits
                // Initial.
                PermissionsView.PermissionsViewState state = vm.permissionDenied
                        ? PermissionsView.PermissionsViewState.PermissionsViewStateDenied.INSTANCE
                        : PermissionsView.PermissionsViewState.PermissionsViewStateInitial.INSTANCE;
                this$0.events.accept(state);
                break;
            }

            case 3: {
                PromoCodeFragment this$0 = (PromoCodeFragment) target;
                PrimaryActionBinding $this_apply = (PrimaryActionBinding) extra;
                PromoCodeFragment.Companion companion = PromoCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                // A click on a disabled button dispatches nothing; an enabled one sends the
                // input's text, made a String by String.valueOf, with an elapsedRealtime
                // timestamp, which counts milliseconds since boot and does not follow wall clock
                // changes.
                if (view.isEnabled()) {
                    this$0.dispatch(new BookingPromoCode.Msg.OnApplyClicked(String.valueOf($this_apply.labeledInput.getText()), android.os.SystemClock.elapsedRealtime()));
                }
                break;
            }

            case 4: {
                SimpleTextViewHolder this$0 = (SimpleTextViewHolder) target;
                SimpleTextItem $item = (SimpleTextItem) extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($item, "$item");
                // The holder's selectedListener receives the item captured when this listener was
                // created.
                this$0.selectedListener.onItemSelected($item);
                break;
            }
        }
    }
}
