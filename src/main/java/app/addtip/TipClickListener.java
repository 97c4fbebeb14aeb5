/*
 * A single click listener shared by many screens. The integer type chosen at construction selects
 * which of fifteen actions a click runs. Owner and target hold the two captured objects that
 * action needs, and their meaning differs per type. Types 0 and 1 serve the tip selector and tip
 * section; the others forward clicks to sign-in and account forms, the calendar and several list
 * view holders. Each case casts and null-checks its objects, so a listener built with the wrong
 * pair fails only when clicked.
 */
package app.addtip;

import android.content.Context;
import android.view.View;

import com.privovik.common.utils.ViewUtils;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.feature.CreateAccountFeature;
import com.privovik.squireui.buttons.SelectButton;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;


import java.time.LocalDate;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.appointments.ListItem;
import ui.appointments.TimeViewHolder;
import app.viewbinding.CalendarFormBinding;
import app.viewbinding.CreateAccountBinding;
import app.viewbinding.EmailSignInBinding;
import app.viewbinding.ScreenBinding;
import app.viewbinding.MainFlowBinding;
import app.viewbinding.SignInPhoneBinding;
import lorviDor.BarberItem;
import lorviDor.BarberViewHolder;
import booking.chooseCardSmall.CardItem;
import booking.chooseCardSmall.PaymentViewHolder;
import app.tormemex.EnvironmentViewHolder;
import app.choosetime.AppointmentPicker;
import app.choosetime.AppointmentContract;
import app.choosetime.TimeChooserView;
import app.divider2.CountryItem;
import app.divider2.CountryViewHolder;
import app.createaccount.CreateAccountViewImpl;
import app.mainflow.MainFlowContract;
import app.mainflow.MainFlowView;
import lanmetec.SelectionItem;
import lanmetec.SelectionViewHolder;
import app.shop.list.LocationItem;
import app.shop.list.ShopListAdapter;
import app.signin.EmailSignInView;
import app.signin.EmailSignInViewImpl;
import ribs.signinphone.SignInPhonePresenter;
import ribs.signinphone.SignInPhoneView;

public final class TipClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; only the values 0 through 14 have an action, and any other
     * value throws on click.
     */
    public final int clickType;
    public final Object target;
    public final Object owner;

    /**
     * Argument order is owner, target, then type; the casts in each case decide what each must be.
     * For example, type 0 needs a map entry of option to button as owner and the TipSelectorView
     * as target.
     */
    public TipClickListener(Object owner, Object target, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View p) {
        switch (clickType) {
            case 0: {
                Map.Entry<AddTipView.TipOption, SelectButton> entry = (Map.Entry<AddTipView.TipOption, SelectButton>)owner;
                TipSelectorView selector = (TipSelectorView)target;

                Intrinsics.checkNotNullParameter(entry, "$entry");
                Intrinsics.checkNotNullParameter(selector, "this$0");
                // The custom option sends the amount currently typed in the custom field instead
                // of a plain selection. Tapping custom after typing "8" emits UpdateCustomTip(8);
                // every other option emits SelectTip with its key.
                if (entry.getKey() == AddTipView.TipOption.CUSTOM) {
                    selector.actions.accept(new AddTipView.ViewEvent.UpdateCustomTip(selector.getCustomTipAmount()));
                } else {
                    selector.actions.accept(new AddTipView.ViewEvent.SelectTip(entry.getKey()));
                }
                break;
            }
            case 1: {
                TipSectionController controller = (TipSectionController)target;
                Map.Entry<AddTipView.TipOption, SelectButton> entry = (Map.Entry<AddTipView.TipOption, SelectButton>)owner;

                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(entry, "$entry");
                // Unlike type 0, custom gets no special case here: every key, CUSTOM included,
                // goes out as SelectTip on the controller's events relay.
                controller.events.accept(new AddTipView.ViewEvent.SelectTip(entry.getKey()));
                break;
            }
            case 2: {
                SignInPhoneBinding binding2 = (SignInPhoneBinding)owner;
                SignInPhonePresenter phonePresenter = (SignInPhonePresenter)target;

                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                Intrinsics.checkNotNullParameter(phonePresenter, "this$0");
                // InvalidPhone is emitted only when hideKeyboard returns false; a true result ends
                // the click with no event.
                if (!ViewUtils.hideKeyboard(ViewUtils.getContext(binding2), binding2.getRoot())) {
                    phonePresenter.events.accept(SignInPhoneView.SignInPhoneEvent.InvalidPhone.INSTANCE);
                }
                break;
            }
            case 3: {
                EmailSignInViewImpl emailSignin = (EmailSignInViewImpl)owner;
                EmailSignInBinding binding3 = (EmailSignInBinding)target;

                Intrinsics.checkNotNullParameter(emailSignin, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$this_apply");
                // The email field's text is read at click time and passed inside PressedContinue
                // as it stands.
                emailSignin.events.accept(new EmailSignInView.ViewEvent.PressedContinue(binding3.emailInput.getText()));
                break;
            }
            case 4: {
                CreateAccountBinding binding4 = (CreateAccountBinding)owner;
                CreateAccountViewImpl accountViewImpl = (CreateAccountViewImpl)target;

                Intrinsics.checkNotNullParameter(binding4, "$this_apply");
                Intrinsics.checkNotNullParameter(accountViewImpl, "this$0");
                Context context = ViewUtils.getContext(binding4);
                // Unlike type 2, the keyboard is hidden using the clicked view itself. Continue
                // goes to the view-model relay only when hideKeyboard returns false.
                Intrinsics.checkNotNullExpressionValue(p, "it");
                if (!ViewUtils.hideKeyboard(context, p)) {
                    accountViewImpl.viewModelRelay.accept(CreateAccountFeature.ViewEvent.Continue.INSTANCE);
                }
                break;
            }
            case 5: {
                Function1<BarberItem, Unit> itemClickListener = (Function1<BarberItem, Unit>)owner;
                BarberViewHolder barberViewHolder = (BarberViewHolder)target;

                Intrinsics.checkNotNullParameter(itemClickListener, "$itemClickListener");
                Intrinsics.checkNotNullParameter(barberViewHolder, "this$0");
                // item is a late-initialised property of the holder, so a click before the holder
                // is bound throws UninitializedPropertyAccessException and the listener is not
                // called.
                BarberItem it = barberViewHolder.item;
                if (it != null) {
                    itemClickListener.invoke(it);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                }
                break;
            }
            case 6: {
                PaymentViewHolder holder = (PaymentViewHolder)owner;
                CardItem.Entry item = (CardItem.Entry)target;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1<CardItem.Entry, Unit> onItemClick = holder.onItemClick;
                // With no payment callback set, the click is ignored.
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                }
                break;
            }
            case 7: {
                ShopListAdapter.ViewHolder viewHolder = (ShopListAdapter.ViewHolder)owner;
                LocationItem locationItem = (LocationItem)target;

                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(locationItem, "$item");
                // Only the item's shop is passed on, and with no info listener the click does
                // nothing.
                Function1<Shop, Unit> listener = viewHolder.getOnInfoClick();
                if (listener != null) {
                    listener.invoke(locationItem.shop);
                    break;
                }
                break;
            }
            case 8: {
                CalendarFormBinding calendarForm = (CalendarFormBinding)owner;
                TimeChooserView timeChooserView = (TimeChooserView)target;

                Intrinsics.checkNotNullParameter(calendarForm, "$this_apply");
                Intrinsics.checkNotNullParameter(timeChooserView, "this$0");
                // Toggles the calendar between one row without boundaries and six rows with
                // boundaries. Expand is emitted only when expanding: a calendar limited to 6 rows
                // drops to 1 with no event, while one at 1 row grows to 6 and fires Expand.
                if (((CalendarView)calendarForm.timeSelect).getMaxRowCount() > 1) {
                    ((CalendarView)calendarForm.timeSelect).setMaxRowCount(1);
                    ((CalendarView)calendarForm.timeSelect).setHasBoundaries(false);
                } else {
                    ((CalendarView)calendarForm.timeSelect).setMaxRowCount(6);
                    ((CalendarView)calendarForm.timeSelect).setHasBoundaries(true);
                    timeChooserView.events.accept(AppointmentContract.Event.Expand.INSTANCE);
                }
                // After either change, the calendar scrolls to the selected date from the last
                // rendered state. With no state yet, or no selected date, it is left where it is.
                AppointmentContract.ViewState vs = timeChooserView.lastState;
                if (vs != null) {
                    LocalDate calendarDate = vs.selectedDate;
                    if (calendarDate != null) {
                        CalendarView calendar = (CalendarView)timeChooserView.binding.timeSelect;
                        Intrinsics.checkNotNullExpressionValue(calendar, "binding.calendar");
                        calendar.scrollToDate(calendarDate);
                        break;
                    }
                }
                break;
            }
            case 9: {
                AppointmentPicker appointmentPicker = (AppointmentPicker)owner;
                ScreenBinding calendar1 = (ScreenBinding)target;

                Intrinsics.checkNotNullParameter(appointmentPicker, "this$0");
                Intrinsics.checkNotNullParameter(calendar1, "$this_apply");
                // ShowToday is sent before scrolling; the scroll target is LocalDate.now(), which
                // is today in the device's default time zone.
                appointmentPicker.events.accept(AppointmentContract.Event.ShowToday.INSTANCE);
                CalendarView calendar3 = calendar1.calendar;
                Intrinsics.checkNotNullExpressionValue(calendar3, "calendar");
                LocalDate it = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(it, "now()");
                calendar3.smoothScrollToDate(it);
                break;
            }
            case 10: {
                TimeViewHolder timeViewHolder = (TimeViewHolder)owner;
                ListItem.Time timeItem = (ListItem.Time)target;

                Intrinsics.checkNotNullParameter(timeViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(timeItem, "$item");
                // Types 10, 11, 13 and 14 only hand their captured value to the holder's listener;
                // here only the time item's uid is passed.
                timeViewHolder.onClickListener.onItemClick(timeItem.uid);
                break;
            }
            case 11: {
                SelectionViewHolder viewHolder = (SelectionViewHolder)owner;
                SelectionItem selectionItem = (SelectionItem)target;

                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(selectionItem, "$item");
                viewHolder.selectedListener.onItemSelected(selectionItem);
                break;
            }
            case 12: {
                MainFlowBinding binding4 = (MainFlowBinding)owner;
                MainFlowView mainFlow = (MainFlowView)target;

                Intrinsics.checkNotNullParameter(binding4, "$this_apply");
                Intrinsics.checkNotNullParameter(mainFlow, "this$0");
                // The progress view is switched out of loading before Dismiss is emitted on the
                // flow's events relay.
                binding4.progressView.setLoading(false);
                mainFlow.events.accept(MainFlowContract.Action.Dismiss.INSTANCE);
                break;
            }
            case 13: {
                EnvironmentViewHolder environmentViewHolder = (EnvironmentViewHolder)owner;
                String str = (String)target;

                Intrinsics.checkNotNullParameter(environmentViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$env");
                environmentViewHolder.clickListener.onEnvironmentSelected(str);
                break;
            }
            case 14: {
                CountryViewHolder viewHolder = (CountryViewHolder)owner;
                CountryItem countryItem = (CountryItem)target;

                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(countryItem, "$item");
                viewHolder.selectedListener.onCountrySelected(countryItem);
                break;
            }
            default: {
                // Types outside 0 to 14 end here and throw IllegalArgumentException naming the
                // type.
                unknownType();
            }
        }
    }

    /**
     * Shortcut for type 1. Its parameters come in reverse order to the general constructor: the
     * controller is stored as target and the entry as owner.
     */
    public TipClickListener(TipSectionController controller, Map.Entry entry) {
        this.clickType = 1;
        this.target = controller;
        this.owner = entry;
    }

    /**
     * A type that no click listener of the app is made with (the shrunk build merged the
     * help-centre library's click lambdas in here).
     */
    private void unknownType() {
        throw new IllegalArgumentException("No click action of type " + clickType);
    }
}
