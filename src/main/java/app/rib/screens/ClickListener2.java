/*
 * Click listener shared by twelve unrelated screen actions, picked by clickAction. Each case casts
 * receiver and owner to its own types and null-checks them before acting, so a mismatched pair
 * fails with ClassCastException on click rather than at construction. Several cases hide the soft
 * keyboard first, and some send their event only when hideKeyboard returns false.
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
import app.booking.ui.TimeSlotItem;
import app.dralero.ui.DraleRoSummaryRenderer;
import app.calendar.adapter.CalendarAdapter;
import app.calendar.adapter.DayState;
import app.calendar.adapter.DayViewHolder;
import app.calendar.adapter.SelectableDayState;
import app.profile.view.ProfileViewImpl;

import garvarix.IxteNexViewImpl;

import app.viewbinding.ActionSheetBinding;
import app.viewbinding.AuthHomeBinding;
import app.viewbinding.ChooseLocationBinding;
import app.viewbinding.ContactFormBinding;
import app.viewbinding.PaymentInformationBinding;
import app.viewbinding.ProfileBinding;
import app.viewbinding.ReserveAndPayLimitedBinding;

import booking.reserveandpay.ContactFormView;
import booking.reserveandpay.ReserveAndPayContract;
import booking.reserveandpay.ReserveAndPayView;

import chooselocation.ChooseLocationView;

import com.privovik.common.utils.ViewUtils;
import com.privovik.squire.ribs.auth_flow.garvarix.feature.IxteNexFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.BookingDorteRa;
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.inputs.LabeledInput;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.kizitonwose.calendarview.model.CalendarDay;

/**
 * Click listener shared by several screens; {@code clickAction} selects the handler.
 */
public final class ClickListener2 implements View.OnClickListener {
    /**
     * Role order differs by kind: kind 0 puts the AddPromoCodeView in receiver and the binding in
     * owner, the reverse of ClickListener kind 0, and kinds 5 and 6 also put the view first.
     */
    public final Object receiver;
    public final Object owner;
    /**
     * Values 0 to 11 pick a case; any other value does nothing (those were the payment
     * library's own adapter clicks, which it handles itself).
     */
    public final int clickAction;

    /**
     * Stores the values unchecked; a wrong pair is only found when the view is clicked.
     */
    public ClickListener2(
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
                AddPromoCodeView this$0 = (AddPromoCodeView) receiver;
                ActionSheetBinding receiver = (ActionSheetBinding) owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                // Sends ApplyCode with the input's current text, the same event
                // EditorActionListener sends for the keyboard action, so the button and the
                // keyboard apply alike.
                this$0.uiEvents.accept(new PromoCodeView.Event.ApplyCode(((LabeledInput) receiver.inputField).getEditText().getText().toString()));
                break;
            }
            case 1: {
                AuthHomeBinding binding = (AuthHomeBinding) receiver;
                IxteNexViewImpl this$1 = (IxteNexViewImpl) owner;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                Context context = ViewUtils.getContext(binding);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Close is sent only when hideKeyboard returns false; a true result ends this
                // click without an event.
                if (!ViewUtils.hideKeyboard(context, it)) {
                    this$1.events.accept(IxteNexFeature.Wish.Close.INSTANCE);
                }
                break;
            }
            case 2: {
                ChooseLocationBinding binding2 = (ChooseLocationBinding) receiver;
                ChooseLocationView this$2 = (ChooseLocationView) owner;
                int initialState = ChooseLocationView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                final Context context2 = ViewUtils.getContext(binding2);
                final CloseButton close = binding2.close;
                Intrinsics.checkNotNullExpressionValue(close, "close");
                // Same pattern as kind 1, but the keyboard is hidden against the close button
                // rather than the clicked view.
                if (!ViewUtils.hideKeyboard(context2, close)) {
                    this$2.store.accept(ChooseLocationFeature.Wish.Close.INSTANCE);
                }
                break;
            }
            case 3: {
                PaymentInformationBinding binding3 = (PaymentInformationBinding) receiver;
                PaymentScreenView presenter = (PaymentScreenView) owner;
                Intrinsics.checkNotNullParameter(binding3, "$this_apply");
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                final Context context3 = ViewUtils.getContext(binding3);
                final FrameLayout root = presenter.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // The keyboard result is ignored here, so DismissError goes out on every click.
                ViewUtils.hideKeyboard(context3, root);
                presenter.events.accept(Screen.Effect.DismissError.INSTANCE);
                break;
            }
            case 4: {
                final ReserveAndPayLimitedBinding binding = (ReserveAndPayLimitedBinding) receiver;
                final ReserveAndPayView presenter2 = (ReserveAndPayView) owner;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                // A click on a non-clickable view is dropped before the keyboard is touched.
                if (!it.isClickable()) {
                    break;
                }
                final Context context4 = binding.pay.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "pay.context");
                ViewUtils.hideKeyboard(context4, it);
                // PayClicked carries null card parameters here, unlike kind 5, which passes the
                // card input's parameters.
                presenter2.events.accept(new ReserveAndPayContract.Event.PayClicked(null));
                break;
            }
            case 5: {
                ContactFormView this$5 = (ContactFormView) receiver;
                ContactFormBinding binding5 = (ContactFormBinding) owner;
                Intrinsics.checkNotNullParameter(this$5, "this$0");
                Intrinsics.checkNotNullParameter(binding5, "$this_apply");
                // Same clickable guard as kind 4, but the keyboard is hidden through the form
                // view's own method.
                if (it.isClickable()) {
                    this$5.hideKeyboard();
                    this$5.events.accept(new ReserveAndPayContract.Event.PayClicked(binding5.cardInput.getCardView().getCardParams()));
                }
                break;
            }
            case 6: {
                ProfileViewImpl this$3 = (ProfileViewImpl) receiver;
                ProfileBinding binding4 = (ProfileBinding) owner;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                Intrinsics.checkNotNullParameter(binding4, "$this_apply");
                // String.valueOf turns a null text into the string "null", so both names are
                // always non-null strings when sent.
                String valueOf = String.valueOf(binding4.firstNameInput.getText());
                String valueOf2 = String.valueOf(binding4.lastNameInput.getText());
                this$3.relay.accept(new ProfileFeature.Wish.SaveNameChanges(valueOf, valueOf2));
                break;
            }
            // Casts and null checks run first, so a wrong pair fails with ClassCastException
            // before the IllegalStateException below.
            case 7: {
                DorteRaFragment fragment = (DorteRaFragment) receiver;
                AgreementPrompt prompt = (AgreementPrompt) owner;
                DorteRaFragment.Companion companion = DorteRaFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(prompt, "$prompt");
                // No listener of kind 7 is made (nor ClickListener kind 3): the agreements sheet
                // wires its own prompt and link clicks.
                throw new IllegalStateException("No listener of kind 7 is made: the agreements sheet wires its own prompt clicks");
            }
            case 8: {
                DraleRoSummaryRenderer this$4 = (DraleRoSummaryRenderer) receiver;
                String code = (String) owner;
                Intrinsics.checkNotNullParameter(this$4, "this$0");
                // Mirrors ClickListener kind 4 but calls the gift card delete callback with the
                // owner string.
                this$4.getOnGiftCardDeleteClicked().invoke(code);
                break;
            }
            case 9: {
                Function1 onGetDirectionClick = (Function1) receiver;
                AdapterDelegateViewBindingViewHolder holder = (AdapterDelegateViewBindingViewHolder) owner;

                Intrinsics.checkNotNullParameter(onGetDirectionClick, "$onGetDirectionClick");
                Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
                // The item id is taken from the holder's current item when clicked, so a rebound
                // holder reports its new location; other item types throw ClassCastException.
                onGetDirectionClick.invoke(((BookingChooseLocationListItem) holder.getItem()).itemId);
                break;
            }
            case 10: {
                Function2 onTimeClicked = (Function2) receiver;
                AdapterDelegateViewBindingViewHolder holder1 = (AdapterDelegateViewBindingViewHolder) owner;

                Intrinsics.checkNotNullParameter(onTimeClicked, "$onTimeClicked");
                Intrinsics.checkNotNullParameter(holder1, "$this_interpolatableItemDelegate");
                // The date and the time both come from the holder's current TimeSlotItem, read at
                // click time.
                onTimeClicked.invoke(((TimeSlotItem) holder1.getItem()).date, ((TimeSlotItem) holder1.getItem()).timeSlot.time);
                break;
            }
            case 11: {
                DayViewHolder dayViewHolder = (DayViewHolder) receiver;
                CalendarAdapter calendarAdapter = (CalendarAdapter) owner;

                Intrinsics.checkNotNullParameter(dayViewHolder, "$container");
                Intrinsics.checkNotNullParameter(calendarAdapter, "this$0");
                CalendarDay item = dayViewHolder.item;
                DayState day = dayViewHolder.day;

                // The click reaches the adapter only if the holder has both a bound calendar day
                // and a day state and that state is a SelectableDayState; an unbound holder or a
                // non-selectable day is ignored.
                if (item != null && day != null && day instanceof SelectableDayState) {
                    calendarAdapter.onDayClicked.invoke(item.getDate(), day);
                }
                break;
            }
            default:
                break;
        }
    }

}
