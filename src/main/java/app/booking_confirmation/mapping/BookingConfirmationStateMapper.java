/*
 * Builds the confirmation screen's view state from the booking-confirmation feature state. That
 * state covers the header text and icon, confirmation code, queue position, barber, services,
 * formatted date, shop, payment rows, sign-in and recurrence details, map URL and formatted money
 * lines. Until the state holds an appointment with a shop, the view state is built from its
 * constructor defaults. Amounts are formatted in the shop's currency. Each price-breakdown line
 * flag depends on both the feature's showPriceBreakdown toggle and a non-zero amount. Waiting-list
 * status switches the text and icon resources and is passed inverted into the view state.
 */
package app.booking_confirmation.mapping;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.CurrencyFormatter;
import com.privovik.entities.Appointment;
import com.privovik.entities.AppointmentService;
import com.privovik.entities.AppointmentServiceKt;
import com.privovik.entities.Barber;
import com.privovik.entities.Costs;
import com.privovik.entities.Customer;
import com.privovik.entities.MembershipDiscount;
import com.privovik.entities.Payment;
import com.privovik.entities.Shop;
import com.privovik.entities.StaticMap;
import com.privovik.resources.Color;
import com.privovik.resources.Text;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;
import com.privovik.squireui.rows.RowPayment;

import app.booking.util.BookingUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.booking.confirmation.BookingConfirmationViewModel2;

import io.realm.RealmList;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

public final class BookingConfirmationStateMapper implements Function1 {
    public static final BookingConfirmationStateMapper INSTANCE = new BookingConfirmationStateMapper();

    @Override
    public Object invoke(Object obj) {
        int i;
        BookingConfirmationViewModel2.ViewState viewState;
        BookingConfirmationFeature.State state2 = (BookingConfirmationFeature.State) obj;
        Intrinsics.checkNotNullParameter(state2, "state");
        Appointment appointment = state2.appointment;
        // With no appointment yet, the screen gets the view state made from the constructor's
        // default arguments.
        if (appointment == null) {
            viewState = new BookingConfirmationViewModel2.ViewState(0, 0, 0, null, null, null, null, null, null, null, null, false, null, false, false, 0, null, false, null, null, null, null, null, null, false, false, false, false, false, 536870911, null);
        } else {
            Shop shop = appointment.getShop();
            // The currency comes from the shop, so an appointment without a shop gets the same
            // default state.
            if (shop == null) {
                viewState = new BookingConfirmationViewModel2.ViewState(0, 0, 0, null, null, null, null, null, null, null, null, false, null, false, false, 0, null, false, null, null, null, null, null, null, false, false, false, false, false, 536870911, null);
            } else {
                Currency shopCurrency = BookingUtils.getShopCurrency(shop);
                Date dateTime = state2.appointment.getDateTime();
                LocalDate day = state2.appointment.getDay_2();
                boolean z = true;
                String str = null;
                String formattedDate;
                // A set day takes precedence and is shown without a time. It is formatted at
                // midnight in UTC, so the printed day is exactly the stored one.
                if (day != null) {
                    DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("EEE, MMM. dd");
                    Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(\"EEE, MMM. dd\")");
                    formattedDate = ofPattern.format(ZonedDateTime.of(day.atTime(0, 0), ZoneId.of("UTC")));
                    Intrinsics.checkNotNullExpressionValue(formattedDate, "dtf.format(zonedTime)");
                } else {
                    Shop shop2 = state2.appointment.getShop();
                    String str2 = shop2 == null ? null : shop2.getTimezone();
                    // Without a day the timestamp must be present, and a null dateTime fails this
                    // check before reaching the formatter.
                    Intrinsics.checkNotNullParameter(dateTime, "time");
                    // Uses the shop's timezone id and falls back to UTC when the shop or its
                    // timezone is missing. Day and month names are always English because the
                    // locale is fixed to en-US.
                    TimeZone timeZone = TimeZone.getTimeZone(str2 != null ? str2 : "UTC");
                    Locale locale = new Locale("en", "US");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, h:mma", locale);
                    simpleDateFormat.setTimeZone(timeZone);
                    String format2 = simpleDateFormat.format(Long.valueOf(dateTime.getTime()));
                    Intrinsics.checkNotNullExpressionValue(format2, "simpleDateFormat\n        .format(time.time)");
                    // Lowercases the meridiem, so a 3:05PM rendering becomes 3:05pm.
                    formattedDate = StringsKt.replace(StringsKt.replace(format2, "AM", "am", false), "PM", "pm", false);
                }
                // z stays true only for a waiting-list appointment, judged by comparing status
                // codes.
                if (appointment.getStatus() != Appointment.Status.WaitingList.getStatusCode()) {
                    z = false;
                }
                int numberInLine = appointment.getNumberInLine();
                RealmList<MembershipDiscount> membershipDiscounts = appointment.getMembershipDiscounts();
                // Sums every membership discount amount, giving zero when there is no list. For
                // amounts 500 and 250, i is 750.
                if (membershipDiscounts == null) {
                    i = 0;
                } else {
                    int i2 = 0;
                    for (MembershipDiscount membershipDiscount : membershipDiscounts) {
                        i2 += membershipDiscount.getAmount();
                    }
                    i = i2;
                }
                // The discount is forced negative for display whatever the sign of the stored
                // amounts, so 750 becomes -750 and -300 stays -300.
                int i3 = -Math.abs(i);
                boolean z2 = state2.showPriceBreakdown;
                // Each breakdown line is flagged only when the breakdown is open and its amount is
                // non-zero. With showPriceBreakdown false, all four flags are false.
                boolean z3 = z2 && appointment.getTaxTotal() != 0;
                boolean z4 = z2 && appointment.getTipAmount() != 0;
                boolean z5 = z2 && i3 != 0;
                boolean z6 = z2 && appointment.getPromoTotal() != 0;
                // A waiting-list appointment gets its own headline, its own ribbon icon and a date
                // label instead of a time label.
                int i4 = z ? R.string.waiting_list_confirmed : R.string.appointment_reserved;
                int i5 = z ? R.drawable.ic_waiting_ribbon : R.drawable.ic_ribbon;
                int i6 = z ? R.string.date : R.string.time;
                String confirmationCode = appointment.getConfirmationCode();
                // A positive queue position is shown as text, so 3 becomes "3", while 0 or less
                // gives an empty string.
                String valueOf = numberInLine > 0 ? String.valueOf(numberInLine) : "";
                Barber barber = appointment.getBarber();
                String shortName = barber == null ? null : barber.getShortName();
                // A missing barber, short name or service list collapses to an empty string rather
                // than null.
                String str3 = shortName == null ? "" : shortName;
                RealmList<AppointmentService> appointmentService = appointment.getAppointmentService();
                String names = appointmentService == null ? null : AppointmentServiceKt.names(appointmentService);
                String serviceNames = names == null ? "" : names;
                Shop shop3 = appointment.getShop();
                Payment payment = appointment.getPayment();
                // The payment row is null when the appointment has no payment.
                RowPayment.PaymentSource row = payment == null ? null : BookingUtils.toRowPayment(payment);
                Costs costs = appointment.getCosts();
                RowPayment.PaymentSource paymentSource = null;
                // The extra gift card row, with an empty label, is considered only when the costs
                // include a gift card.
                if (costs != null && costs.getGiftCard() != null) {
                    Payment payment2 = state2.appointment.getPayment();
                    RowPayment.PaymentSource paymentRow;
                    RowPayment.PaymentType2 type = (payment2 == null || (paymentRow = BookingUtils.toRowPayment(payment2)) == null) ? null : paymentRow.getUiPaymentType();
                    RowPayment.PaymentType2 paymentType2 = RowPayment.PaymentType2.GIFTCARD;
                    // Show the gift card row only when the payment itself is not already a gift card
                    if (type != paymentType2) {
                        paymentSource = new RowPayment.PaymentSource(paymentType2, "");
                    }
                }
                boolean z7 = state2.showSignIn;
                Customer customer = appointment.getCustomer();
                boolean isRecurring = appointment.isRecurring();
                int recurrEveryNumDays = appointment.getRecurrEveryNumDays();
                Shop shop4 = appointment.getShop();
                // The static map URL stays null unless both the shop and its static map are
                // present.
                if (shop4 != null) {
                    StaticMap staticMap = shop4.getStaticMap();
                    if (staticMap != null) {
                        str = staticMap.getUrl();
                    }
                }
                String formatExact = CurrencyFormatter.INSTANCE.formatExact(appointment.getTotal(), shopCurrency);
                // Argument order must match the view state constructor. The discount and promo
                // amounts are wrapped in green-colored text, showPriceBreakdown and the four line
                // flags come last, and the waiting-list flag is passed inverted.
                viewState = new BookingConfirmationViewModel2.ViewState(i4, i5, i6, confirmationCode, valueOf, str3, serviceNames, formattedDate, shop3, row, paymentSource, z7, customer, false, isRecurring, recurrEveryNumDays, str, !z, formatExact, CurrencyFormatter.INSTANCE.formatExact(appointment.getServiceTotal(), shopCurrency), CurrencyFormatter.INSTANCE.formatExact(appointment.getTaxTotal(), shopCurrency), CurrencyFormatter.INSTANCE.formatExact(appointment.getTipAmount(), shopCurrency), new Text.ColoredText(new Color.ResColor(R.color.validationGreen), new Text.PlainText(CurrencyFormatter.INSTANCE.formatExact(i3, shopCurrency))), new Text.ColoredText(new Color.ResColor(R.color.validationGreen), new Text.PlainText(CurrencyFormatter.INSTANCE.formatExact(appointment.getPromoTotal(), shopCurrency))), z2, z3, z4, z5, z6);
            }
        }
        return viewState;
    }
}
