/*
 * Routes a click to the screen-specific action chosen by kind, using target and argument as that
 * kind's two inputs. Kind 0 closes the add-tip sheet and kind 1 continues the required-information
 * form, each only when hideKeyboard returns false. Kind 2 opens a barber's profile, kind 3 reports
 * a shop tap, kind 6 reports a day of the shown month, kind 8 closes payment, and kind 9 opens an
 * appointment. Any other kind throws. The casts are unchecked, so the constructor arguments must
 * match the kind.
 */
package app.addtip;

import timber.log.Timber;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.appointments.list.AppointmentViewHolder;
import ui.appointments.ListItem;
import calendar.DayViewHolder;
import lorviDor.LorviDorView;
import lorviDor.LorviDorItem;
import lorviDor.BarberViewHolder;
import com.privovik.common.utils.ViewUtils;
import com.privovik.entities.Appointment;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.SquareButton;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.booking.payment.PaymentView;
import app.booking.payment.PaymentViewImpl;
import requiredinfo.RequiredInformationView;
import app.shop.list.LocationItem;
import app.shop.list.ShopListAdapter;
import app.viewbinding.ActionSheetBinding;
import app.viewbinding.AddTipBinding;
import app.viewbinding.PaymentBinding;
import app.viewbinding.ScrollFormBinding;

/**
 * Shared click listener; {@code kind} selects which screen's click handling runs.
 */
public final class TipClickHandler implements View.OnClickListener {
    /**
     * Second input of the chosen kind, such as the controller for kind 0 or the view holder for
     * kind 9.
     */
    public final Object argument;
    /**
     * Fixed at construction; selects the case in onClick.
     */
    public final int kind;
    /**
     * First input of the chosen kind, usually a binding, a view holder or a list item.
     */
    public final Object target;

    /**
     * Argument order is target, argument, kind; swapping the first two makes the casts in onClick
     * fail.
     */
    public TipClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // For kind 0, TipSectionController passes its own binding and itself.
                    AddTipBinding binding = (AddTipBinding) target;
                    TipSectionController controller = (TipSectionController) argument;
                    Context context = ViewUtils.getContext(binding);
                    CloseButton closeButton = binding.closeButton;
                    // The first tap only dismisses the keyboard when it is showing.
                    if (!ViewUtils.hideKeyboard(context, closeButton)) {
                        controller.visibilityHelper.close();
                    }
                    return;
                }
            case 1:
                {
                    ScrollFormBinding binding = (ScrollFormBinding) target;
                    RequiredInformationView requiredInformationView = (RequiredInformationView) argument;
                    Context context = ViewUtils.getContext(binding);
                    // The clicked view is passed to hideKeyboard; Continue is sent only when that
                    // call returns false.
                    if (!ViewUtils.hideKeyboard(context, view)) {
                        requiredInformationView.uiEvents.accept(RequiredInformationFeature.Wish.Continue.INSTANCE);
                    }
                    return;
                }
            case 2:
                {
                    BarberViewHolder holder = (BarberViewHolder) target;
                    LorviDorItem.Barber item = (LorviDorItem.Barber) argument;
                    // The holder's listener receives the item with PROFILE as the button action.
                    holder.aboutClickListener.invoke(item, LorviDorView.ButtonAction.PROFILE);
                    return;
                }
            case 3:
                {
                    ShopListAdapter.ViewHolder holder = (ShopListAdapter.ViewHolder) target;
                    LocationItem item = (LocationItem) argument;
                    Function1<Shop, Unit> onShopClick = holder.getOnItemClick();
                    // With no shop listener set, the tap does nothing.
                    if (onShopClick != null) {
                        onShopClick.invoke(item.shop);
                    }
                    return;
                }
            case 4:
                {
                    unknownKind();
                    return;
                }
            case 5:
                {
                    unknownKind();
                    return;
                }
            case 6:
                {
                    DayViewHolder holder = (DayViewHolder) target;
                    DayViewHolder.OnDayClickListener onClickListener = (DayViewHolder.OnDayClickListener) argument;
                    // A holder with no day yet is treated like a day outside the month.
                    CalendarDay day = holder.day;
                    // Only days of the displayed month are selectable.
                    if ((day == null ? null : day.getOwner()) == DayOwner.THIS_MONTH) {
                        onClickListener.onDayClick(day.getDate());
                    }
                    return;
                }
            case 7:
                {
                    unknownKind();
                    return;
                }
            case 8:
                {
                    PaymentBinding binding = (PaymentBinding) target;
                    PaymentViewImpl paymentView = (PaymentViewImpl) argument;
                    Context context = ViewUtils.getContext(binding);
                    FrameLayout root = paymentView.binding.root;
                    // Unlike kind 0, the result is ignored: CloseClicked is sent on the same tap
                    // whatever hideKeyboard returns.
                    ViewUtils.hideKeyboard(context, root);
                    paymentView.events.accept(PaymentView.Event.CloseClicked.INSTANCE);
                    return;
                }
            case 9:
                {
                    ListItem.AppointmentItem item = (ListItem.AppointmentItem) target;
                    AppointmentViewHolder holder = (AppointmentViewHolder) argument;
                    Appointment appointment = item.getAppointment();
                    // Items without an appointment are logged as a warning and not passed on.
                    if (appointment != null) {
                        holder.clickListener.onAppointmentClick(appointment);
                    } else {
                        Timber.Forest.w("Appointment is null: %s", item);
                    }
                    return;
                }
            default:
                unknownKind();
                return;
        }
    }

    /**
     * A kind that no click listener of the app is made with: kinds 4, 5 and 7 (an action sheet,
     * a scroll form and search results that this app does not have) and kinds above 9 (the shrunk
     * build merged the help-centre library's click lambdas in here).
     */
    private void unknownKind() {
        // The message carries the kind, such as "No click action of kind 4".
        throw new IllegalArgumentException("No click action of kind " + kind);
    }
}
