/*
 * Turns a loaded appointment state into the checkout screen's content model in one pass. invoke
 * reads the appointment with its shop, costs, barber and payment. It formats the date in the
 * shop's time zone and money amounts in the shop's currency. It also derives the flags that decide
 * which rows and actions the screen shows. With no appointment loaded it returns early with a
 * placeholder. Every throwable, including checked ones from phone number parsing, leaves invoke
 * unchanged through rethrow. INSTANCE holds no state, so one instance serves every call.
 */
package app.checkout.state;

import app.booking.util.BookingUtils;

import app.effects.mapping.AppointmentAction;

import appointment.details.CheckoutState;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.CurrencyFormatter;
import com.privovik.entities.Address;
import com.privovik.entities.Appointment;
import com.privovik.entities.AppointmentService;
import com.privovik.entities.AppointmentServiceKt;
import com.privovik.entities.Barber;
import com.privovik.entities.CostTax;
import com.privovik.entities.Costs;
import com.privovik.entities.Location;
import com.privovik.entities.MembershipDiscount;
import com.privovik.entities.Payment;
import com.privovik.entities.Shop;
import com.privovik.entities.StaticMap;
import com.privovik.entities.Taxes;
import com.privovik.resources.Color;
import com.privovik.resources.Text;
import com.privovik.squireui.rows.RowPayment;

import io.realm.RealmList;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;



public final class AppointmentStateMapper implements Function1<AppointmentAction.State, CheckoutState.Content> {
    public static final AppointmentStateMapper INSTANCE = new AppointmentStateMapper();

    @Override
    public final CheckoutState.Content invoke(AppointmentAction.State loaded) {
        try {
            Appointment appointment = loaded.appointment;
            // No shop, cost or barber field can be derived without an appointment, so the
            // placeholder is returned before any of them is read.
            if (appointment == null) {
                // Only the editable flag is passed; every other argument takes its default.
                return new CheckoutState.Content(null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, false, 0, false, false, false, false, false, false, loaded.isEditable, false, null, null, null, false, false, false, null, -67108865, 7, null);
            }
            Shop shop = appointment.getShop();
            // A missing shop fails here with NullPointerException, which the catch block rethrows
            // unchanged.
            Objects.requireNonNull(shop);
            Currency shopCurrency = BookingUtils.getShopCurrency(shop);
            Date dateTime = appointment.getDateTime();
            Shop shop2 = appointment.getShop();
            String timezone = shop2 == null ? null : shop2.getTimezone();
            // A shop with no time zone falls back to UTC; an unrecognised ID makes
            // TimeZone.getTimeZone return GMT.
            TimeZone timeZone = TimeZone.getTimeZone(timezone == null ? "UTC" : timezone);
            // The pattern and locale are fixed to en-US, so day and month names stay English
            // whatever the device locale is.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, h:mma", new Locale("en", "US"));
            simpleDateFormat.setTimeZone(timeZone);
            String format = simpleDateFormat.format(Long.valueOf(dateTime.getTime()));
            // Both replacements are case-sensitive and lower only the marker, so 3:30PM becomes
            // 3:30pm.
            String dateText = StringsKt.replace(StringsKt.replace(format, "AM", "am", false), "PM", "pm", false);
            RealmList<AppointmentService> appointmentService = appointment.getAppointmentService();
            String names = appointmentService == null ? null : AppointmentServiceKt.names(appointmentService);
            Costs costs = appointment.getCosts();
            Taxes taxes;
            ArrayList arrayList;
            // Each tax in the breakdown becomes a (name, exact amount) pair. The list is empty,
            // never null, when the appointment has no costs or no taxes.
            if (costs != null && (taxes = costs.getTaxes()) != null) {
                RealmList<CostTax> breakdown = taxes.getBreakdown();
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(breakdown, 10));
                for (CostTax tax : breakdown) {
                    arrayList.add(new Pair(tax.getName(), CurrencyFormatter.INSTANCE.formatExact(tax.getAmount(), shopCurrency)));
                }
            } else {
                arrayList = null;
            }
            List taxLines = arrayList == null ? EmptyList.INSTANCE : arrayList;
            String phone = shop.getPhone();
            String phoneLine;
            // A blank or missing phone adds nothing. Otherwise the number is parsed with US as the
            // default region and formatted nationally. It is placed after a newline so that it
            // sits on its own line under the address.
            if (phone == null || StringsKt.isBlank(phone)) {
                phoneLine = "";
            } else {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                phoneLine = "\n" + phoneNumberUtil.format(phoneNumberUtil.parse(shop.getPhone(), "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            }
            int promoTotal = appointment.getPromoTotal();
            RowPayment.PaymentSource rowPayment = BookingUtils.toRowPayment(loaded.appointment.getPayment());
            // With no payment source but a status of "paid", a public-paid source with an empty
            // label is used, so the payment row still shows.
            if (rowPayment == null && Objects.equals(appointment.getPaymentStatus(), "paid")) {
                rowPayment = new RowPayment.PaymentSource(RowPayment.PaymentType2.PUBLIC_PAID, "");
            }
            RowPayment.PaymentType2 paymentType = rowPayment == null ? null : rowPayment.getUiPaymentType();
            RowPayment.PaymentType2 giftCardType = RowPayment.PaymentType2.GIFTCARD;
            boolean isGiftCard = paymentType == giftCardType;
            RowPayment.PaymentSource giftCardPayment;
            // A second gift card row is added only when the main payment is not already a gift
            // card, the costs carry a gift card, and some payment source exists.
            if (isGiftCard) {
                giftCardPayment = null;
            } else {
                Costs costs2 = appointment.getCosts();
                if ((costs2 == null ? null : costs2.getGiftCard()) != null && rowPayment != null) {
                    giftCardPayment = new RowPayment.PaymentSource(giftCardType, "");
                } else {
                    giftCardPayment = null;
                }
            }
            boolean isPast = true;
            // The appointment counts as past only when the current time is strictly after it; an
            // appointment starting right now is not past.
            if (new Date().compareTo(appointment.getDateTime()) <= 0) {
                isPast = false;
            }
            boolean canAddPromo = false;
            // A promo can be added only when none is applied, the payment is missing or not
            // captured, the appointment is not past, and no gift card paid for it.
            if (promoTotal == 0) {
                Payment payment = appointment.getPayment();
                if ((payment == null || !payment.getCaptured()) && !isPast && !isGiftCard) {
                    canAddPromo = true;
                }
            }
            // The add-tip prompt appears only when the tip is zero, the payment is not a gift
            // card, and the appointment is not a reservation or book-no-pay.
            boolean showAddTip = loaded.appointment.getTipAmount() == 0 && !isGiftCard && !loaded.appointment.isReservationOrBookNoPay();
            boolean tipCanBeModified = !loaded.appointment.isReservationOrBookNoPay() && loaded.appointment.getTipCanBeModified();
            // The link colour is used only when the tip can be changed; otherwise a fixed theme
            // attribute is used. Both non-prompt branches show the same exactly formatted tip
            // amount.
            Text.ColoredText coloredText = new Text.ColoredText(new Color.ThemeColor(tipCanBeModified ? R.attr.squireColorLinkLabel : 16842806), showAddTip ? new Text.ResText(R.string.add_tip, null) : appointment.isReservationOrBookNoPay() ? new Text.PlainText(CurrencyFormatter.INSTANCE.formatExact(appointment.getTipAmount(), shopCurrency)) : new Text.PlainText(CurrencyFormatter.INSTANCE.formatExact(appointment.getTipAmount(), shopCurrency)));
            RealmList<MembershipDiscount> membershipDiscounts = appointment.getMembershipDiscounts();
            int membershipDiscountTotal = 0;
            if (membershipDiscounts != null) {
                for (MembershipDiscount membershipDiscount : membershipDiscounts) {
                    membershipDiscountTotal += membershipDiscount.getAmount();
                }
            }
            // The total is always shown as a deduction whatever the sign of the stored amounts:
            // discounts of 300 and 200 give 500 and then -500, and a total of -500 also gives
            // -500.
            int membershipDiscount = -Math.abs(membershipDiscountTotal);
            String confirmationCode = appointment.getConfirmationCode();
            if (confirmationCode == null) {
                confirmationCode = "";
            }
            String id = shop.getId();
            String name = shop.getName();
            String shopName = name == null ? "" : name;
            Address address = shop.getAddress();
            String addressText = address == null ? null : address.toString();
            // The address and the phone line are joined into one string, so with no address the
            // text may start with the newline.
            String fullAddress = (addressText == null ? "" : addressText) + phoneLine;
            Location location = shop.getLocation();
            if (location == null) {
                // An empty Location stands in when the shop has none, so the content always
                // receives a non-null location.
                location = new Location();
            }
            Barber barber = appointment.getBarber();
            String fullName = barber == null ? null : barber.getFullName();
            String barberName = fullName == null ? "" : fullName;
            if (names == null) {
                names = "";
            }
            CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
            // The promo amount goes through formatWhole, while the other amounts use formatExact;
            // promo and refund both get a "- " prefix.
            String promoText = "- " + currencyFormatter.formatWhole(promoTotal, shopCurrency);
            String serviceTotal = currencyFormatter.formatExact(appointment.getServiceTotal(), shopCurrency);
            String taxTotal = currencyFormatter.formatExact(appointment.getTaxTotal(), shopCurrency);
            String total = currencyFormatter.formatExact(appointment.getTotal(), shopCurrency);
            String refundText = "- " + currencyFormatter.formatExact(appointment.getRefundedAmount(), shopCurrency);
            boolean isCancelled = appointment.isCancelled();
            // Integer division drops partial weeks: 14 days gives 2, 10 gives 1, and 0 gives 0.
            int recurrEveryNumWeeks = loaded.appointment.getRecurrEveryNumDays() / 7;
            boolean showRebook = loaded.showRebook;
            // Only positive promo and refund amounts turn their rows on; zero or negative values
            // keep them hidden.
            boolean hasPromo = promoTotal > 0;
            boolean hasRefund = appointment.getRefundedAmount() > 0;
            boolean showReschedule = loaded.showReschedule;
            boolean showCancel = loaded.showCancel;
            boolean isEditable = loaded.isEditable;
            boolean isLoading = loaded.isLoading;
            StaticMap staticMap = shop.getStaticMap();
            String url = staticMap == null ? null : staticMap.getUrl();
            Barber barber2 = appointment.getBarber();
            Boolean canCustomerCancel;
            boolean customerCanCancel;
            // Cancelling is allowed by default when there is no barber or the barber's flag is
            // null.
            if (barber2 != null && (canCustomerCancel = barber2.getCanCustomerCancel()) != null) {
                customerCanCancel = canCustomerCancel;
            } else {
                customerCanCancel = true;
            }
            Barber barber3 = appointment.getBarber();
            Boolean tipEnabled;
            boolean tipAllowed;
            // Tipping likewise defaults to allowed when the barber or its flag is missing.
            if (barber3 != null && (tipEnabled = barber3.getTipEnabled()) != null) {
                tipAllowed = tipEnabled;
            } else {
                tipAllowed = true;
            }
            // The membership row is shown only for a non-zero discount and is drawn in the
            // validation green colour.
            boolean hasMembershipDiscount = membershipDiscount != 0;
            Text.PlainText plainText = new Text.PlainText(currencyFormatter.formatExact(membershipDiscount, shopCurrency));
            // Arguments are positional and must follow the Content constructor's order. The flag
            // right after isPast shows the cancel confirmation card.
            return new CheckoutState.Content(confirmationCode, id, shopName, fullAddress, location, barberName, names, dateText, promoText, refundText, serviceTotal, taxTotal, coloredText, tipCanBeModified, total, taxLines, isCancelled, isPast, loaded.dismissRequested, recurrEveryNumWeeks, showRebook, canAddPromo, hasPromo, hasRefund, showReschedule, showCancel, isEditable, isLoading, rowPayment, giftCardPayment, url, customerCanCancel, tipAllowed, hasMembershipDiscount, new Text.ColoredText(new Color.ResColor(R.color.validationGreen), plainText));
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw here only ends the block for the
            // compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does nothing at runtime, so the original throwable
        // propagates unchanged even when it is a checked exception.
        throw (T) thrown;
    }
}
