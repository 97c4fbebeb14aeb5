/*
 * Converts network responses, errors and feature events into the values that feature streams
 * consume, using one RxJava Function whose int kind, fixed by the constructor, picks the
 * conversion. The static instances bind kinds 0 to 19; apply casts its input for that kind and
 * returns an Effect, a Wish, an ApiResult, a list or an Observable, or throws
 * IllegalStateException. Kinds 8, 11, 16 and 18 hold real logic, while most others wrap their
 * input in a single constructor call. apply declares NumberParseException because kind 18 parses
 * phone numbers with libphonenumber.
 */
package app.mappers;

import kotlin.collections.CollectionsKt;

import com.privovik.entities.Appointment;
import com.privovik.entities.Phone;
import com.privovik.entities.Shop;
import com.privovik.squire.data.network.responses.AuthEmailResponse;
import com.privovik.squire.data.network.responses.BarberAccessResponse;
import com.privovik.squire.data.network.responses.ConsentResponse;
import com.privovik.squire.data.network.responses.UserResponse;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.feature.AddPromoCodeFeature;
import com.privovik.squire.ribs.auth_flow.sign_in_email.feature.AuthEmailFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.squire.mapper.ModelMappers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.error.text.ApiResult;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

public final class ResponseMapper implements Function {
    /**
     * Each constant's argument is the case apply switches on, covering 0 through 19 once each;
     * kind 19 is reached through the default branch.
     */
    public static final ResponseMapper consentMapper = new ResponseMapper(0);
    public static final ResponseMapper userNotificationsMapper = new ResponseMapper(1);
    public static final ResponseMapper appointmentPromoMapper = new ResponseMapper(2);
    public static final ResponseMapper emptyListMapper = new ResponseMapper(3);
    public static final ResponseMapper zeroIdMapper = new ResponseMapper(4);
    public static final ResponseMapper authEmailMapper = new ResponseMapper(5);
    public static final ResponseMapper authEmailAckMapper = new ResponseMapper(6);
    public static final ResponseMapper authPhoneMapper = new ResponseMapper(7);
    public static final ResponseMapper barberAccessMapper = new ResponseMapper(8);
    public static final ResponseMapper sortedListMapper = new ResponseMapper(9);
    public static final ResponseMapper chooseCardErrorMapper = new ResponseMapper(10);
    public static final ResponseMapper chooseLocationMapper = new ResponseMapper(11);
    public static final ResponseMapper longIdMapper = new ResponseMapper(12);
    public static final ResponseMapper throwableMapper = new ResponseMapper(13);
    public static final ResponseMapper throwableNoCheckMapper = new ResponseMapper(14);
    public static final ResponseMapper recurringErrorMapper = new ResponseMapper(15);
    public static final ResponseMapper appointmentSplitMapper = new ResponseMapper(16);
    public static final ResponseMapper dueDateMapper = new ResponseMapper(17);
    public static final ResponseMapper phoneNumberMapper = new ResponseMapper(18);
    public static final ResponseMapper customerMapper = new ResponseMapper(19);

    // Selects which of the mappings below apply performs.
    public final int kind;

    /**
     * Any int is accepted; a value outside 0 to 18 lands in the default branch and throws.
     */
    public ResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object it) throws NumberParseException {
        switch(this.kind) {
            case 0:
                ConsentResponse response = (ConsentResponse)it;
                return ModelMappers.toConsent(response);
            case 1:
                UserResponse response2 = (UserResponse)it;
                // Reads through the nested customer, so only the notifications part of the user
                // response reaches the stream.
                return response2.getCustomer().getNotifications();
            case 2:
                Appointment appointment = (Appointment)it;
                return new AddPromoCodeFeature.Effect.AppointmentLoaded(appointment);
            case 3:
                throw new IllegalStateException("ResponseMapper kind 3: nothing in the app creates it");
            case 4:
                throw new IllegalStateException("ResponseMapper kind 4: nothing in the app creates it");
            case 5:
                AuthEmailResponse response3 = (AuthEmailResponse)it;
                String customerId = response3.getCustomerId();
                String email = response3.getEmail();
                // Only customerId and email come from the response; the middle argument is always
                // passed as null.
                return new AuthEmailFeature.Effect.CustomerIdLoaded(customerId, null, email);
            case 6:
                throw new IllegalStateException("ResponseMapper kind 6: nothing in the app creates it");
            case 7:
                throw new IllegalStateException("ResponseMapper kind 7: nothing in the app creates it");
            case 8:
                BarberAccessResponse response4 = (BarberAccessResponse)it;
                Object result;
                // The passcode's valid flag alone picks the status: true gives Unlocked and false
                // gives Error, each wrapped in the same StatusChanged effect.
                if (response4.getPasscode().getValid()) {
                    BookingCodeFeature.State.Status ret = BookingCodeFeature.State.Status.Unlocked;
                    result = new BookingCodeFeature.Effect.StatusChanged(ret);
                }
                else {
                    BookingCodeFeature.State.Status ret2 = BookingCodeFeature.State.Status.Error;
                    result = new BookingCodeFeature.Effect.StatusChanged(ret2);
                }
                return result;
            case 9:
                List list = (List)it;
                throw new IllegalStateException("ResponseMapper kind 9: nothing in the app creates it");
            case 10:
                Throwable error = (Throwable)it;
                return new ChooseCardSmallFeature.Effect.LoadFailed(error);
            case 11:
                ChooseLocationFeature.Effect event = (ChooseLocationFeature.Effect)it;
                Object result2;
                // Expands one event into an Observable for a flattening operator; the branch order
                // matters because the instanceof checks pick the expansion.
                if (event instanceof ChooseLocationFeature.Effect.ShopsLoaded) {
                    io.reactivex.Observable observable = noCaller(11);
                    List<Shop> shops = ((ChooseLocationFeature.Effect.ShopsLoaded)event).shops;
                    result2 = observable.startWith(
                            new ChooseLocationFeature.Effect.ShopsLoaded(shops, true));
                }
                else if (event instanceof ChooseLocationFeature.Effect.LoadFailed) {
                    // For a failure, LoadingChanged(false) is emitted first and the original
                    // LoadFailed second, so the loading indicator is cleared before the error is
                    // shown.
                    ObservableJust observable = new ObservableJust<ChooseLocationFeature.Effect>(event);
                    result2 = observable.startWith(
                            new ChooseLocationFeature.Effect.LoadingChanged(false));
                }
                else {
                    // Any other event passes through unchanged as a one-item Observable.
                    result2 = new ObservableJust<ChooseLocationFeature.Effect>(event);
                }
                return result2;
            case 12:
                throw new IllegalStateException("ResponseMapper kind 12: nothing in the app creates it");
            case 13:
                Throwable error2 = (Throwable)it;
                // Kinds 13 and 14 are the same: each wraps the throwable in ApiResult.Failure
                // without logging it.
                return new ApiResult.Failure(error2);
            case 14:
                Throwable error3 = (Throwable)it;
                return new ApiResult.Failure(error3);
            case 15:
                Throwable error4 = (Throwable)it;
                // The error reaches the feature as a LoadFailed effect item rather than as a
                // stream error.
                return new LanmeTecFeature.Effect.LoadFailed(error4);
            case 16:
                List appointments = (List)it;
                // Builds a new list with future appointments first, then past ones; the input list
                // itself is left unchanged.
                ArrayList upcoming = new ArrayList();
                for (Object item : appointments) {
                    // Compares with >= 0, so an appointment dated exactly now counts as upcoming;
                    // the past filter below uses < 0 for the remaining cases.
                    if (((Appointment)item).getDateTime().compareTo(new Date()) >= 0) {
                        upcoming.add(item);
                    }
                }
                // With now at 12:00 and appointments at 09:00, 15:00, 11:00 and 18:00, upcoming
                // holds 15:00 and 18:00 and past holds 09:00 and 11:00 before each part is sorted
                // by its comparator.
                List upcomingSorted = CollectionsKt.sortedWith(
                        upcoming, new app.appointments.AppointmentDateAscComparator<>());
                ArrayList past = new ArrayList();
                for (Object item : appointments) {
                    if (((Appointment)item).getDateTime().compareTo(new Date()) < 0) {
                        past.add(item);
                    }
                }
                List pastSorted = CollectionsKt.sortedWith(
                        past, new app.appointments.AppointmentDateDescComparator<>());
                // Concatenates the two sorted parts, upcoming before past; an empty input yields
                // an empty list.
                List result3 = new ArrayList();
                result3.addAll(upcomingSorted);
                result3.addAll(pastSorted);
                return result3;
            case 17:
                throw new IllegalStateException("ResponseMapper kind 17: nothing in the app creates it");
            case 18:
                String strPhoneNumber = (String)it;
                PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                // A number without a leading + is read as a US number; unparseable text throws
                // NumberParseException out of apply.
                PhoneNumber phoneNumber = util.parse(strPhoneNumber, "US");
                // For "+1 212 555 0100" the country code 1 becomes "+1" and the national number
                // becomes "2125550100".
                String code = "+" + phoneNumber.getCountryCode();
                // The national number is a long, so String.valueOf drops any leading zero it would
                // otherwise carry.
                String phone = String.valueOf(phoneNumber.getNationalNumber());
                Phone customerPhone = new Phone(code, phone);
                return new EditPhoneFeature.Wish.UpdatePhone(customerPhone);
            default:
                // Reached for kind 19 and for any value outside 0 to 18.
                throw new IllegalStateException("ResponseMapper kind 19: nothing in the app creates it");
        }
    }

    /** Stands for the value of a kind that nothing in the app creates: reaching it throws. */
    private static <T> T noCaller(int kind) {
        // The generic return type lets a call stand in any expression, such as the Observable in
        // kind 11, even though it never returns.
        throw new IllegalStateException("ResponseMapper kind " + kind + ": nothing in the app creates it");
    }
}
