/*
 * Stateless static helpers for the booking screens, each taking its input as the first argument
 * and returning a derived value, with no fields or state shared between calls. They turn shops,
 * payments, appointments and locations into display texts, icon resources, currencies, map points,
 * calendar events and payment-row sources, and wrap RxJava disposal and io-scheduler debouncing.
 * The int parameters on getDistanceText and debounce are bit masks whose bit 0 swaps the passed
 * argument for a default. Several methods return null, rather than throwing, when optional input
 * is absent.
 */
package app.booking.util;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.feature.handlers.Const;
import com.privovik.common.logging.ErrorReporter;
import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.Node;

import io.reactivex.internal.operators.observable.ObservableDebounceTimed;

import com.privovik.SquireMOTW.R;
import com.privovik.common.external.CalendarEventCreator;
import com.privovik.common.utils.ViewUtils;
import com.privovik.entities.Address;
import com.privovik.entities.Appointment;
import com.privovik.entities.AppointmentService;
import com.privovik.entities.Barber;
import com.privovik.entities.Customer;
import com.privovik.entities.Details;
import com.privovik.entities.Location;
import com.privovik.entities.Payment;
import com.privovik.entities.PaymentType;
import com.privovik.entities.Service;
import com.privovik.entities.Shop;
import com.privovik.resources.Text;
import com.privovik.squireui.rows.RowPayment;
import com.google.android.gms.maps.model.LatLng;

import io.realm.RealmList;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

import kotlin.collections.CollectionsKt;

public final class BookingUtils {
    /**
     * Hands the disposable to the composite, so disposing or clearing the composite also disposes
     * it; a composite that is already disposed disposes it at once.
     */
    public static final void disposeWith(Disposable disposable, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
    }

    /**
     * Returns a ResText for the kilometers or miles string with the formatted distance as its one
     * argument, or null when the shop has no distance; the shop itself is not null-checked.
     */
    public static Text getDistanceText(Shop shop, Locale locale, int i) {
        // bit 0 of the mask selects the default locale
        if ((i & 1) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        }
        Intrinsics.checkNotNullParameter(locale, "locale");
        Double distance = shop.getDistance();
        Text text = null;
        if (distance != null) {
            distance.doubleValue();
            Double distance2 = shop.getDistance();
            Intrinsics.checkNotNull(distance2);
            // The pattern is picked from the stored value before any conversion: 12.34 gives "#"
            // and prints "12", while 8 gives "#.#" and, converted for a metric locale to
            // 12.874752, prints "12.9"; exactly 10 still keeps one decimal.
            String pattern = distance2.doubleValue() > ((double) 10) ? "#" : "#.#";
            // The unit label and the conversion below both key off the same usesMetric check, so
            // the number and its label agree.
            int unitRes = ViewUtils.usesMetric(locale) ? R.string.kilometers : R.string.miles;
            boolean usesMetric = ViewUtils.usesMetric(locale);
            Double distance3 = shop.getDistance();
            if (usesMetric) {
                Intrinsics.checkNotNull(distance3);
                // miles to kilometers
                distance3 = distance3 * 1.609344d;
            }
            text = new Text.ResText(unitRes, CollectionsKt.listOf(new DecimalFormat(pattern).format(distance3)));
        }
        return text;
    }

    /**
     * Visa, Mastercard, American Express, Google Pay and Apple Pay get their own icons, while
     * UNKNOWN, PUBLIC_PAID, DINERS and DISCOVER share the generic card icon; a null payment type
     * throws NullPointerException at the switch, and an unlisted constant throws
     * NoWhenBranchMatchedException.
     */
    public static final int getPaymentIcon(Details details) {
        int i;
        PaymentType paymentType = details.getPaymentType();
        switch (paymentType) {
            case VISA:
                i = R.drawable.ic_payment_visa;
                break;
            case MASTER_CARD:
                i = R.drawable.ic_payment_mastercard;
                break;
            case AMERICAN_EXPRESS:
                i = R.drawable.ic_payment_amex;
                break;
            case GOOGLE_PAY:
                i = R.drawable.ic_google_pay_gray;
                break;
            case APPLE_PAY:
                i = R.drawable.ic_payment_apple_pay;
                break;
            case UNKNOWN:
            case PUBLIC_PAID:
            case DINERS:
            case DISCOVER:
                i = R.drawable.ic_payment_card;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }

    /**
     * An empty code falls back to the shared default currency and reports the gap without
     * throwing; any other code goes to Currency.getInstance, which throws IllegalArgumentException
     * when the code is not a known ISO 4217 code.
     */
    public static final Currency getShopCurrency(Shop shop) {
        Intrinsics.checkNotNullParameter(shop, "<this>");
        if (shop.getCurrency().length() == 0) {
            Const instance = Const.INSTANCE;
            Currency currency = Const.defaultCurrency;
            ErrorReporter.INSTANCE.report("shop currency shouldn't be null");
            Intrinsics.checkNotNullExpressionValue(currency, "Const.defaultCurrency.al…shouldn't be null\")\n    }");
            return currency;
        }
        Currency currency = Currency.getInstance(shop.getCurrency());
        Intrinsics.checkNotNullExpressionValue(currency, "getInstance(currency)");
        return currency;
    }

    /**
     * Looks only at the node's last child: no children, or a last child whose identifier is null,
     * gives null; otherwise the Rib held by that identifier is returned.
     */
    public static final Rib extractShop(Node<?> routerBase) {
        Intrinsics.checkNotNullParameter(routerBase, "<this>");
        Node lastChild = CollectionsKt.lastOrNull(routerBase.getChildren());
        Rib contract = null;
        if (lastChild != null) {
            Rib.Identifier config = lastChild.getIdentifier();
            if (config != null) {
                contract = config.getRib();
            }
        }
        return contract;
    }

    /**
     * Equivalent to debounce(timeout, MILLISECONDS, Schedulers.io()) without the RxJavaPlugins
     * assembly hook; an item is emitted only after timeout milliseconds pass with no newer item,
     * and it arrives on an io thread.
     */
    public static final <T> Observable<T> debounceOnIo(Observable<T> observable, long timeout) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ObservableDebounceTimed<>(observable, timeout, timeUnit, scheduler);
    }

    /**
     * With bit 0 set the passed timeout is discarded, so debounce(obs, 50, 1) waits 300 ms, while
     * debounce(obs, 50, 0) waits 50 ms.
     */
    public static Observable debounce(Observable observable, long timeout, int i) {
        // bit 0 of the mask selects the default timeout of 300 ms
        if ((i & 1) != 0) {
            timeout = 300;
        }
        return debounceOnIo(observable, timeout);
    }

    /**
     * Title comes from the first booked service's name, else a default string resource; the
     * location is the shop address text, or null when the shop or its address is missing.
     */
    public static final CalendarEventCreator.CalendarEvent toCalendarEvent(Appointment appointment) {
        String title;
        Text titleText;
        Intrinsics.checkNotNullParameter(appointment, "<this>");
        Text.PlainText addressText = null;
        RealmList<AppointmentService> appointmentService = appointment.getAppointmentService();
        if (appointmentService == null) {
            title = null;
        } else {
            AppointmentService first = CollectionsKt.firstOrNull(appointmentService);
            if (first == null) {
                title = null;
            } else {
                title = first.getName();
            }
        }
        if (title != null) {
            titleText = new Text.PlainText(title);
        } else {
            titleText = null;
        }
        if (titleText == null) {
            titleText = new Text.ResText(R.string.calendar_event_title_default, null);
        }
        // The date is read as epoch milliseconds and placed in the device's default zone; the
        // duration below counts minutes, so a 14:00 start with duration 45 ends at 14:45.
        ZonedDateTime atZone = Instant.ofEpochMilli(appointment.getDateTime().getTime()).atZone(ZoneId.systemDefault());
        ZonedDateTime end = atZone.plusMinutes(appointment.getDuration());
        Iterable appointmentService2 = appointment.getAppointmentService();
        Collection services;
        if (appointmentService2 == null) {
            services = new ArrayList<>();
        } else {
            services = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appointmentService2, 10));
            // Each service becomes "name - description" with null parts dropped, so a service with
            // only a name gives just the name and one with neither gives an empty entry; the -1
            // limit means no truncation.
            for (AppointmentService appointmentService3 : (Iterable<AppointmentService>) appointmentService2) {
                String[] parts = new String[2];
                Service service = appointmentService3.getService();
                parts[0] = service == null ? null : service.getName();
                Service service2 = appointmentService3.getService();
                parts[1] = service2 == null ? null : service2.getDesc();
                services.add(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), " - ", "", "", -1, "...", null));
            }
        }
        // For entries "Cut - Classic" and "Shave" this is "[Cut - Classic, Shave]", which the
        // substring below turns into "Cut - Classic, Shave"; no services give "[]" and so an empty
        // string.
        String servicesText = String.valueOf(services);
        // The description arguments go in this order: confirmation code, barber name, customer
        // name, duration and the services text, with each missing string replaced by an empty one.
        Object[] objArr = new Object[5];
        String confirmationCode = appointment.getConfirmationCode();
        objArr[0] = confirmationCode == null ? "" : confirmationCode;
        Barber barber = appointment.getBarber();
        String fullName = barber == null ? null : barber.getFullName();
        objArr[1] = fullName == null ? "" : fullName;
        Customer customer = appointment.getCustomer();
        String name = customer == null ? null : customer.fullname();
        objArr[2] = name != null ? name : "";
        objArr[3] = appointment.getDuration();
        // drops the surrounding brackets of the list's string form
        String servicesList = servicesText.substring(1, servicesText.length() - 1);
        Intrinsics.checkNotNullExpressionValue(servicesList, "this as java.lang.String…ing(startIndex, endIndex)");
        objArr[4] = servicesList;
        List args = CollectionsKt.listOf(objArr);
        Text.ResText resText = new Text.ResText(R.string.calendar_event_description, args);
        Shop shop = appointment.getShop();
        if (shop != null) {
            Address address = shop.getAddress();
            if (address != null) {
                addressText = new Text.PlainText(address.toString());
            }
        }
        Intrinsics.checkNotNullExpressionValue(end, "end");
        return new CalendarEventCreator.CalendarEvent(titleText, resText, addressText, atZone, end);
    }

    /**
     * Returns null when the location or either coordinate is null, so a map only gets points with
     * both values.
     */
    public static final LatLng toLatLng(Location location) {
        Double d;
        Double d2 = null;
        if (location == null) {
            d = null;
        } else {
            d = location.getLatitude();
        }
        if (location != null) {
            d2 = location.getLongitude();
        }
        if (d == null || d2 == null) {
            return null;
        }
        return new LatLng(d.doubleValue(), d2.doubleValue());
    }

    /**
     * Checks run in a fixed order: null payment gives null, Apple Pay wins over any brand, a
     * "gift_card" type gives a gift-card source with an empty last-four, and only then is the
     * brand matched; a null brand would throw at toLowerCase.
     */
    public static final RowPayment.PaymentSource toRowPayment(Payment payment) {
        if (payment == null) {
            return null;
        }
        if (payment.isApplePay()) {
            return new RowPayment.PaymentSource(RowPayment.PaymentType2.APPLE_PAY, payment.getLast4());
        }
        if (Intrinsics.areEqual(payment.getPaymentType(), "gift_card")) {
            return new RowPayment.PaymentSource(RowPayment.PaymentType2.GIFTCARD, "");
        }
        String brand = payment.getBrand();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = brand.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // Matching is exact after lower-casing: "Visa" becomes VISA and both "Mastercard" and
        // "Master" become MASTER_CARD, but "Diners" or "Amex" fall through to UNKNOWN, which still
        // keeps the last four digits.
        switch (lowerCase) {
            case "mastercard":
                return new RowPayment.PaymentSource(RowPayment.PaymentType2.MASTER_CARD, payment.getLast4());
            case "american express":
                return new RowPayment.PaymentSource(RowPayment.PaymentType2.AMERICAN_EXPRESS, payment.getLast4());
            case "master":
                return new RowPayment.PaymentSource(RowPayment.PaymentType2.MASTER_CARD, payment.getLast4());
            case "visa":
                return new RowPayment.PaymentSource(RowPayment.PaymentType2.VISA, payment.getLast4());
            case "discover":
                return new RowPayment.PaymentSource(RowPayment.PaymentType2.DISCOVER, payment.getLast4());
            case "diners club":
                return new RowPayment.PaymentSource(RowPayment.PaymentType2.DINERS, payment.getLast4());
            default:
                break;
        }
        return new RowPayment.PaymentSource(RowPayment.PaymentType2.UNKNOWN, payment.getLast4());
    }
}
