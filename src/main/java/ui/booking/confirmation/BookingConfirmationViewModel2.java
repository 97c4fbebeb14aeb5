/*
 * Declares both sides of the confirmation screen. Event is a closed set of button events, each
 * with a single shared instance; BindingResult sends them from its click listeners. ViewState is
 * an immutable snapshot that BindingResult renders in accept. A ViewState is built in one of two
 * ways: with all 29 values, or with a mask that names which values to replace by defaults before
 * handing off to the full constructor.
 */
package ui.booking.confirmation;

import com.privovik.entities.Customer;
import com.privovik.entities.Shop;
import com.privovik.resources.Text;
import com.privovik.squireui.rows.RowPayment;

/** The booking confirmation screen's events and what it shows. */
public interface BookingConfirmationViewModel2 {

    /** The screen's buttons. */
    abstract class Event {

        /**
         * Sent when the shop_directions view (binding.total) is clicked. Each Event subclass has a
         * private constructor and one INSTANCE, so there is only ever one object per kind, and
         * handlers can compare events by identity.
         */
        public static final class GetDirections extends Event {
            public static final GetDirections INSTANCE = new GetDirections();

            private GetDirections() {
            }
        }

        /**
         * Sent by the close button.
         */
        public static final class Dismiss extends Event {
            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() {
            }
        }

        /**
         * Sent by the book_another view (binding.subtitle).
         */
        public static final class Share extends Event {
            public static final Share INSTANCE = new Share();

            private Share() {
            }
        }

        /**
         * Sent by the send_code view (binding.hint), which BindingResult disables while
         * signInProcessing is true.
         */
        public static final class ClearSignIn extends Event {
            public static final ClearSignIn INSTANCE = new ClearSignIn();

            private ClearSignIn() {
            }
        }

        /**
         * Sent by the sign_in_request layout, which is shown only when showSignIn is true.
         */
        public static final class SignIn extends Event {
            public static final SignIn INSTANCE = new SignIn();

            private SignIn() {
            }
        }

        /**
         * Sent by two views: the setRecurring button click and the recurringSettings row click.
         */
        public static final class Recurring extends Event {
            public static final Recurring INSTANCE = new Recurring();

            private Recurring() {
            }
        }

        /**
         * Sent by the addToCalendar view, which is shown only when isBooked is true.
         */
        public static final class AddToCalendar extends Event {
            public static final AddToCalendar INSTANCE = new AddToCalendar();

            private AddToCalendar() {
            }
        }

        /**
         * Sent by a row click on totalPrice (binding.cardNumberField).
         */
        public static final class PriceBreakdown extends Event {
            public static final PriceBreakdown INSTANCE = new PriceBreakdown();

            private PriceBreakdown() {
            }
        }
    }

    /**
     * The confirmed appointment as the screen shows it: its title, ribbon and date label (resource
     * ids; the waiting list has its own), the code, the place in line, who, what and when, the
     * shop, the payment rows, the sign-in prompt, recurrence, the map, and the price breakdown
     * with the flags that show each of its rows.
     */
    final class ViewState {
        /**
         * A string resource id. When it is 0, BindingResult leaves the title text as it was.
         */
        public final int title;
        /**
         * A drawable id. When it is 0, the ribbon icon keeps its current image.
         */
        public final int ribbon;
        /**
         * A string id for the time row's label. When it is 0, the label stays as it was, but date
         * is still set.
         */
        public final int dateLabel;
        /**
         * A null code is shown as empty text.
         */
        public final String confirmationCode;
        /**
         * Shown only in the waiting-list row, which is visible when isBooked is false.
         */
        public final String numberInLine;
        public final String barberName;
        public final String serviceNames;
        public final String date;
        /**
         * Supplies the shop's name and its line-separated address. A null shop leaves both texts
         * empty.
         */
        public final Shop shop;
        /**
         * A null value hides the payment row; otherwise it becomes that row's source.
         * giftCardPayment works the same way on its own row.
         */
        public final RowPayment.PaymentSource payment;
        public final RowPayment.PaymentSource giftCardPayment;
        public final boolean showSignIn;
        /**
         * Supplies the first name for the greeting. A null customer gives empty text.
         */
        public final Customer customer;
        /** Not set by the state mapper; always false there. */
        public final boolean signInProcessing;
        /**
         * When true, shows the recurring settings row and hides the set-recurring button, which
         * otherwise appears only for a booked appointment.
         */
        public final boolean isRecurring;
        /**
         * Written as decimal text even when the row is hidden; for example, 14 becomes "14".
         */
        public final int recurrEveryNumDays;
        public final String staticMapUrl;
        /** True for a booked appointment, false for a place on the waiting list. */
        public final boolean isBooked;
        /**
         * The total price row is always visible. The amounts below it each appear only when their
         * matching show flag is true.
         */
        public final String total;
        public final String serviceTotal;
        public final String taxTotal;
        public final String tipAmount;
        /**
         * discountTotal and promoTotal are Text values rather than Strings; each is passed
         * straight to its row's setInput.
         */
        public final Text discountTotal;
        public final Text promoTotal;
        /**
         * Each of these flags sets its row to GONE when false, so a hidden row takes up no space
         * in the layout.
         */
        public final boolean showPriceBreakdown;
        public final boolean showTaxes;
        public final boolean showTip;
        public final boolean showDiscount;
        public final boolean showPromo;

        /**
         * Stores every argument unchanged. Nothing is checked, and every reference field may be
         * null.
         */
        public ViewState(int title, int ribbon, int dateLabel, String confirmationCode, String numberInLine,
                String barberName, String serviceNames, String date, Shop shop, RowPayment.PaymentSource payment,
                RowPayment.PaymentSource giftCardPayment, boolean showSignIn, Customer customer,
                boolean signInProcessing, boolean isRecurring, int recurrEveryNumDays, String staticMapUrl,
                boolean isBooked, String total, String serviceTotal, String taxTotal, String tipAmount,
                Text discountTotal, Text promoTotal, boolean showPriceBreakdown, boolean showTaxes, boolean showTip,
                boolean showDiscount, boolean showPromo) {
            this.title = title;
            this.ribbon = ribbon;
            this.dateLabel = dateLabel;
            this.confirmationCode = confirmationCode;
            this.numberInLine = numberInLine;
            this.barberName = barberName;
            this.serviceNames = serviceNames;
            this.date = date;
            this.shop = shop;
            this.payment = payment;
            this.giftCardPayment = giftCardPayment;
            this.showSignIn = showSignIn;
            this.customer = customer;
            this.signInProcessing = signInProcessing;
            this.isRecurring = isRecurring;
            this.recurrEveryNumDays = recurrEveryNumDays;
            this.staticMapUrl = staticMapUrl;
            this.isBooked = isBooked;
            this.total = total;
            this.serviceTotal = serviceTotal;
            this.taxTotal = taxTotal;
            this.tipAmount = tipAmount;
            this.discountTotal = discountTotal;
            this.promoTotal = promoTotal;
            this.showPriceBreakdown = showPriceBreakdown;
            this.showTaxes = showTaxes;
            this.showTip = showTip;
            this.showDiscount = showDiscount;
            this.showPromo = showPromo;
        }

        /**
         * The form with the mask of the arguments left at their defaults (bit n for argument n):
         * numbers 0, texts and objects null, flags false. The state mapper's empty state sets every
         * bit.
         */
        public ViewState(int title, int ribbon, int dateLabel, String confirmationCode, String numberInLine,
                String barberName, String serviceNames, String date, Shop shop, RowPayment.PaymentSource payment,
                RowPayment.PaymentSource giftCardPayment, boolean showSignIn, Customer customer,
                boolean signInProcessing, boolean isRecurring, int recurrEveryNumDays, String staticMapUrl,
                boolean isBooked, String total, String serviceTotal, String taxTotal, String tipAmount,
                Text discountTotal, Text promoTotal, boolean showPriceBreakdown, boolean showTaxes, boolean showTip,
                boolean showDiscount, boolean showPromo, int defaultsMask, Object marker) {
            // Flags use !on(...) && value, so a set bit forces false. For example, mask 131073
            // (bits 0 and 17) resets title to 0 and isBooked to false and keeps everything else.
            // With all 29 bits set (536870911), every argument is ignored.
            this(on(defaultsMask, 0) ? 0 : title, on(defaultsMask, 1) ? 0 : ribbon, on(defaultsMask, 2) ? 0 : dateLabel,
                    on(defaultsMask, 3) ? null : confirmationCode, on(defaultsMask, 4) ? null : numberInLine,
                    on(defaultsMask, 5) ? null : barberName, on(defaultsMask, 6) ? null : serviceNames,
                    on(defaultsMask, 7) ? null : date, on(defaultsMask, 8) ? null : shop,
                    on(defaultsMask, 9) ? null : payment, on(defaultsMask, 10) ? null : giftCardPayment,
                    !on(defaultsMask, 11) && showSignIn, on(defaultsMask, 12) ? null : customer,
                    !on(defaultsMask, 13) && signInProcessing, !on(defaultsMask, 14) && isRecurring,
                    on(defaultsMask, 15) ? 0 : recurrEveryNumDays, on(defaultsMask, 16) ? null : staticMapUrl,
                    !on(defaultsMask, 17) && isBooked, on(defaultsMask, 18) ? null : total,
                    on(defaultsMask, 19) ? null : serviceTotal, on(defaultsMask, 20) ? null : taxTotal,
                    on(defaultsMask, 21) ? null : tipAmount, on(defaultsMask, 22) ? null : discountTotal,
                    on(defaultsMask, 23) ? null : promoTotal, !on(defaultsMask, 24) && showPriceBreakdown,
                    !on(defaultsMask, 25) && showTaxes, !on(defaultsMask, 26) && showTip,
                    !on(defaultsMask, 27) && showDiscount, !on(defaultsMask, 28) && showPromo);
        }

        /**
         * Tests one bit of the mask. For example, on(5, 2) computes 5 & 4 = 4, which is true,
         * while on(5, 1) computes 5 & 2 = 0, which is false. Java uses only the low five bits of
         * the shift, so bit 32 would test bit 0.
         */
        private static boolean on(int mask, int bit) {
            return (mask & (1 << bit)) != 0;
        }
    }
}
