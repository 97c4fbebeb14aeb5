/*
 * One click listener class serves six unrelated screen actions, chosen by clickAction. Each case
 * casts receiver and owner to the types it expects and null-checks them before acting, so the pair
 * given to the constructor must match the kind or the click throws ClassCastException. Values
 * outside 0 to 5 are ignored.
 */
package app.rib.screens;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dortera.DorteRaFragment;
import app.booking.chooselocation2.BookingChooseLocationListItem;
import app.booking.payment.PaymentScreenView;
import app.booking.payment.Screen;
import app.dralero.ui.DraleRoSummaryRenderer;

import app.viewbinding.ActionSheetBinding;
import app.viewbinding.EmailSignInBinding;
import app.viewbinding.PaymentInformationBinding;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt;
import com.privovik.squireui.inputs.LabeledInput;

import app.signin.EmailSignInView;
import app.signin.EmailSignInViewImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

/**
 * Click listener shared by several screens; {@code clickAction} selects the handler.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Roles depend on the kind: in kinds 0 to 2 receiver is the view binding and owner the view,
     * while in kinds 3 to 5 receiver is the fragment, renderer or callback.
     */
    public final Object receiver;
    public final Object owner;
    public final int clickAction;

    /**
     * Stores the three values without checking them, so a mismatched pair only fails when clicked.
     */
    public ClickListener(
            @NonNull final Object receiver,
            @NonNull final Object owner,
            final int clickAction) {
        this.clickAction = clickAction;
        this.receiver = receiver;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.clickAction) {
            case 0: {
                AddPromoCodeView this$0 = (AddPromoCodeView) owner;
                ActionSheetBinding receiver = (ActionSheetBinding) this.receiver;
                Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The keyboard is hidden from the promo input's EditText before the view's close
                // callback runs.
                ViewUtils.hideKeyboard(context, ((LabeledInput) receiver.inputField).getEditText());
                this$0.closeCallback.onClose();
                break;
            }
            case 1: {
                EmailSignInBinding binding = (EmailSignInBinding) this.receiver;
                EmailSignInViewImpl this$1 = (EmailSignInViewImpl) owner;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // Started is sent only when hideKeyboard returns false; a true result ends the
                // click with no event.
                if (!ViewUtils.hideKeyboard(ViewUtils.getContext(binding), binding.input.getInput())) {
                    this$1.events.accept(EmailSignInView.ViewEvent.Started.instance);
                }
                break;
            }
            case 2: {
                final PaymentInformationBinding binding2 = (PaymentInformationBinding) this.receiver;
                final PaymentScreenView presenter = (PaymentScreenView) owner;
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                final Context context3 = ViewUtils.getContext(binding2);
                final FrameLayout root = presenter.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // Here the keyboard result is ignored, so ShowTips is sent on every click.
                ViewUtils.hideKeyboard(context3, root);
                presenter.events.accept(Screen.Effect.ShowTips.INSTANCE);
                break;
            }
            case 3: {
                DorteRaFragment fragment = (DorteRaFragment) receiver;
                AgreementPrompt prompt = (AgreementPrompt) owner;
                DorteRaFragment.Companion companion = DorteRaFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(prompt, "$prompt");
                // After the checks this kind always throws IllegalStateException, so clicking a
                // listener built with kind 3 crashes.
                throw new IllegalStateException("No listener of kind 3 is made: the agreements sheet wires its own prompt clicks");
            }
            case 4: {
                DraleRoSummaryRenderer this$2 = (DraleRoSummaryRenderer) receiver;
                String code = (String) owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // owner is the code string handed to the promo-code delete callback; only the
                // renderer is null-checked.
                this$2.getOnPromoCodeDeleteClicked().invoke(code);
                break;
            }
            case 5: {
                Function1 onClick = (Function1) receiver;
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) owner;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
                // The item id is read from the holder's current item at click time, so a rebound
                // holder reports its new item; a non-location item throws ClassCastException.
                onClick.invoke(((BookingChooseLocationListItem) holder.getItem()).itemId);
                break;
            }
            default:
                // Other values were the payment library's own adapter clicks; that library
                // handles them itself.
                break;
        }
    }
}
