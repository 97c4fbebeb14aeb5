/*
 * Converts the payment-information model into the screen's view model. It formats amounts with the
 * model's currency, derives which promo, credit and membership-discount parts apply, and picks the
 * action button text. Only the Data case is handled; any other model throws
 * NoWhenBranchMatchedException.
 */
package app.mapping.booking;

import app.booking.payment.PaymentInformationContract;
import app.booking.payment.Screen;

import com.privovik.SquireMOTW.R;
import com.privovik.common.utils.CurrencyFormatter;
import com.privovik.resources.Color;
import com.privovik.resources.Text;
import com.privovik.squire.data.features.booking.ReservationMode;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationMembershipDiscount;

import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.StringHelpers;

public final class BookingViewModelMapper implements Function1 {
    public static final BookingViewModelMapper INSTANCE = new BookingViewModelMapper();

    @Override
    public Object invoke(Object o) {
        PaymentInformationContract.Model input = (PaymentInformationContract.Model) o;
        Intrinsics.checkNotNullParameter(input, "input");
        if (input instanceof PaymentInformationContract.Model.Data) {
            PaymentInformationContract.Model.Data data = (PaymentInformationContract.Model.Data) input;
            // Discount text appears only when promoDiscount is positive. For example, 5 becomes "
            // -" followed by the whole-unit formatted amount, while zero or a negative value gives
            // an empty string.
            String discount = data.promoDiscount > 0 ? StringHelpers.concat(" -", CurrencyFormatter.INSTANCE.formatWhole(data.promoDiscount, data.currency)) : "";
            boolean paymentModeAvailable = true;
            // The promo counts as applied only with both a code and a positive discount, so a code
            // with a zero discount leaves the add-promo entry visible.
            boolean promoApplied = data.promoCode != null && data.promoDiscount > 0;
            Number credit = data.creditAmount;
            // Credit counts as applied only when present and its int value is above zero. intValue
            // truncates, so 0.5 counts as not applied.
            boolean creditApplied = credit != null && credit.intValue() > 0;
            Iterable discounts = data.membershipDiscounts;
            int sumOfMembershipDiscount = 0;
            // A null discount list sums to 0, which hides the membership row. Example: amounts 3
            // and -5 sum to -2, shown as "-" plus the exact format of 2.
            if (discounts != null) {
                Iterator iterator = discounts.iterator();
                while (iterator.hasNext()) {
                    sumOfMembershipDiscount += ((ValidationMembershipDiscount) iterator.next()).getAmount();
                }
            }
            String formattedServicePrice = CurrencyFormatter.INSTANCE.formatExact(data.servicePrice, data.currency);
            String formattedTaxes = CurrencyFormatter.INSTANCE.formatExact(data.taxes, data.currency);
            String tipName = data.tipName;
            String formattedTip = CurrencyFormatter.INSTANCE.formatExact(data.tipAmount, data.currency);
            int tipPercentage = data.tipPercentage;
            String formattedTotal = CurrencyFormatter.INSTANCE.formatExact(data.totalPrice, data.currency);
            String promoCode = data.promoCode;
            Number creditAmount = data.creditAmount;
            // Credit text exists whenever creditAmount is non-null, even at zero, while
            // creditApplied above also requires a positive value.
            String creditText = creditAmount == null ? null : StringHelpers.concat("- ", CurrencyFormatter.INSTANCE.formatWhole(creditAmount.intValue(), data.currency));
            boolean noPaymentRequired = data.noPaymentRequired;
            boolean googlePayAvailable = data.googlePayAvailable;
            // Payment methods are hidden whenever no payment is required, whatever the
            // showPaymentMethods flag says.
            boolean showPaymentMethods = data.showPaymentMethods && !noPaymentRequired;
            boolean waitingList = data.waitingList;
            // The add-promo entry appears only when the booking is not on the waiting list and
            // neither a promo nor a credit is applied.
            boolean showAddPromoCode = !waitingList && !promoApplied && !creditApplied;
            boolean loading = data.loading;
            ReservationMode reservationMode = data.reservationMode;
            // A null reservation mode throws NullPointerException here instead of reaching the
            // type checks.
            Objects.requireNonNull(reservationMode);
            // Payment mode stays available only for the two reservation modes with or without
            // payment info. The waiting list also turns it off in the constructor call below.
            if (!(reservationMode instanceof ReservationMode.ReservationWithoutPaymentInfo) && !(reservationMode instanceof ReservationMode.ReservationWithPaymentInfo)) {
                paymentModeAvailable = false;
            }
            // The button text puts the waiting list first, then no payment required, and otherwise
            // booking with a card. The membership row shows only when the discount sum is nonzero.
            return new Screen.ViewModel(formattedTotal, formattedServicePrice, tipName, formattedTip, tipPercentage, formattedTaxes, showAddPromoCode, promoCode, discount, promoApplied, creditText, noPaymentRequired, creditApplied, loading, showPaymentMethods, waitingList, data.tipEnabled, paymentModeAvailable && !data.waitingList, data.waitingList ? new Text.ResText(R.string.put_me_on_the_waiting_list, null) : noPaymentRequired ? new Text.ResText(R.string.process, null) : new Text.ResText(R.string.payment_information_button_book_with_card, null), sumOfMembershipDiscount != 0, new Text.ColoredText(new Color.ResColor(R.color.validationGreen), new Text.PlainText(StringHelpers.concat("-", CurrencyFormatter.INSTANCE.formatExact(Math.abs(sumOfMembershipDiscount), data.currency)))));
        }
        throw new NoWhenBranchMatchedException();
    }
}
