/*
 * Maps RxJava stream values into effect, event and result objects, with one class serving many
 * separate mappings. Each static constant is a shared instance fixed to one kind code. apply
 * switches on that code, casts the incoming value to the type that branch expects, and null-checks
 * it before mapping. Results are effects that wrap the value, ApiResult failures, Observables that
 * emit more than one effect, or a map from local date to availability. The instances hold no state
 * besides kind, so one constant can be reused in any number of streams.
 */
package app.callbacks2;

import app.callbacks2.AppointmentDetailsFeature;

import app.choosetime.ChooseTimeContract;
import app.choosetime.TimeSection;

import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.entities.Location;
import com.privovik.entities.PaymentCard;
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse;
import com.privovik.squire.data.network.responses.DayResponse;
import com.privovik.squire.data.network.responses.Time;
import com.privovik.squire.data.network.responses.Times;
import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature;
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature;
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import onboarding.steps.OnboardingStepsStore;

import account.events.ActivationEvent;

import app.error.text.ApiResult;
import app.navigation.Screen;

import auth.signin.phone.SignInPhoneFeature;

import app.choosetime.ReviewFlow;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements io.reactivex.functions.Function {
   public static final MappingFunction APPOINTMENTS_LIST_ERROR = new MappingFunction(14);
   public static final MappingFunction APPOINTMENTS_RESPONSE = new MappingFunction(15);
   public static final MappingFunction APPOINTMENT_TO_DETAILS = new MappingFunction(1);
   public static final MappingFunction APPOINTMENT_WRAPPER = new MappingFunction(2);
   public static final MappingFunction AVAILABILITY_BY_DATE = new MappingFunction(11);
   public static final MappingFunction BOOKING_CONFIRMATION_ACTION = new MappingFunction(5);
   public static final MappingFunction CARD_SELECTION = new MappingFunction(7);
   public static final MappingFunction CHOOSE_BARBER_ERROR = new MappingFunction(6);
   public static final MappingFunction CHOOSE_SERVICE_ERROR = new MappingFunction(9);
   public static final MappingFunction DETAILS_ERROR = new MappingFunction(10);
   public static final MappingFunction ERROR_WRAPPER = new MappingFunction(3);
   public static final MappingFunction INPUT_PASSWORD_ERROR = new MappingFunction(4);
   public static final MappingFunction LOCATION_FILTER = new MappingFunction(16);
   public static final MappingFunction LOCATION_SELECTION = new MappingFunction(8);
   public static final MappingFunction MAIN_FLOW_ERROR = new MappingFunction(17);
   public static final MappingFunction PAGE_ERROR = new MappingFunction(12);
   public static final MappingFunction PAGE_ERROR_ALT = new MappingFunction(13);
   public static final MappingFunction PROFILE_CUSTOMER = new MappingFunction(19);
   public static final MappingFunction SUGGESTED_TIMES_SECTIONS = new MappingFunction(0);
   public static final MappingFunction TOGGLE_STATE = new MappingFunction(18);
   /**
    * Set once in the constructor. Each value from 0 to 18 selects the case of the same number in
    * apply, and any other value reaches the default branch.
    */
   public final int kind;

   public MappingFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         // Only the first DayResponse is read, and later days in the list are ignored. An empty
         // list yields a suggested section with no times and an empty list of other sections,
         // rather than the three empty sections that a day without times produces.
         case 0: {
            List days = (List) value;
            Intrinsics.checkNotNullParameter(days, "it");
            ChooseTimeContract.Effect.TimesLoaded loaded;
            if (days.isEmpty()) {
               EmptyList empty = EmptyList.INSTANCE;
               TimeSection suggested = new TimeSection("Suggested times", empty);
               loaded = new ChooseTimeContract.Effect.TimesLoaded(suggested, empty);
            } else {
               // Every missing list in the response is replaced with EmptyList, so no TimeSection
               // is built with null times.
               List suggestedTimes = ((DayResponse) days.get(0)).getSuggestedTimes();
               if (suggestedTimes == null) {
                  suggestedTimes = EmptyList.INSTANCE;
               }
               Times times = ((DayResponse) days.get(0)).getTimes();
               List<Time> evening = null;
               List morning;
               // A null Times leaves morning, afternoon and evening all empty. getTimes is read
               // again for each section, each time with the same null handling.
               if (times == null) {
                  morning = null;
               } else {
                  morning = times.getMorning();
               }
               if (morning == null) {
                  morning = EmptyList.INSTANCE;
               }
               Times afternoonTimes = ((DayResponse) days.get(0)).getTimes();
               List afternoon;
               if (afternoonTimes == null) {
                  afternoon = null;
               } else {
                  afternoon = afternoonTimes.getAfternoon();
               }
               if (afternoon == null) {
                  afternoon = EmptyList.INSTANCE;
               }
               Times eveningTimes = ((DayResponse) days.get(0)).getTimes();
               if (eveningTimes != null) {
                  evening = eveningTimes.getEvening();
               }
               List eveningOrEmpty = evening == null ? EmptyList.INSTANCE : evening;
               TimeSection suggested = new TimeSection("Suggested times", suggestedTimes);
               // Sections always come in the order Morning, Afternoon, Evening, and all three are
               // present even when some hold no times; for example, a day with only evening slots
               // still shows empty Morning and Afternoon sections.
               List sections = kotlin.collections.CollectionsKt.listOf(new TimeSection[]{new TimeSection("Morning", morning),
                     new TimeSection("Afternoon", afternoon), new TimeSection("Evening", eveningOrEmpty)});
               loaded = new ChooseTimeContract.Effect.TimesLoaded(suggested, sections);
            }
            return loaded;
         }
         // Returns an Observable rather than a single effect. startWith puts LoadingFinished ahead
         // of the item, so subscribers see LoadingFinished and then AppointmentLoaded, in that
         // order.
         case 1: {
            Appointment appointment = (Appointment) value;
            Intrinsics.checkNotNullParameter(appointment, "it");
            AppointmentDetailsFeature.Effect.AppointmentLoaded loaded =
                  new AppointmentDetailsFeature.Effect.AppointmentLoaded(appointment);
            return new io.reactivex.internal.operators.observable.ObservableJust<AppointmentDetailsFeature.Effect>(loaded).startWith(AppointmentDetailsFeature.Effect.LoadingFinished.INSTANCE);
         }
         // Gives the same AppointmentLoaded as case 1, but as a single value with no
         // LoadingFinished before it.
         case 2: {
            Appointment appointment = (Appointment) value;
            Intrinsics.checkNotNullParameter(appointment, "it");
            return new AppointmentDetailsFeature.Effect.AppointmentLoaded(appointment);
         }
         case 3: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            throw new IllegalStateException("MappingFunction kind 3: nothing in the app creates it");
         }
         // Error kinds like this one wrap the Throwable unchanged in the effect type of one
         // feature, which turns a failure into an ordinary stream value.
         case 4: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            return new InputPasswordFeature.Effect.ErrorOccurred(error);
         }
         case 5: {
            Appointment appointment = (Appointment) value;
            Intrinsics.checkNotNullParameter(appointment, "it");
            throw new IllegalStateException("MappingFunction kind 5: nothing in the app creates it");
         }
         // Wraps the error for LorviDorFeature in the same way as case 4.
         case 6: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            return new LorviDorFeature.Effect.ErrorOccurred(error);
         }
         // Turns a chosen PaymentCard into a CardSelected effect that carries the same card.
         case 7: {
            PaymentCard card = (PaymentCard) value;
            Intrinsics.checkNotNullParameter(card, "it");
            return new ChooseCardSmallFeature.Effect.CardSelected(card);
         }
         case 8: {
            Location location = (Location) value;
            Intrinsics.checkNotNullParameter(location, "it");
            ChooseLocationFeature.Effect.LocationSelected selected =
                  noCaller(8);
            Double latitude = location.getLatitude();
            Intrinsics.checkNotNull(latitude);
            Double longitude = location.getLongitude();
            Intrinsics.checkNotNull(longitude);
            Pair coordinates = new Pair<>(latitude, longitude);
            return io.reactivex.Observable.just(selected, new ChooseLocationFeature.Effect.CoordinatesChanged(coordinates));
         }
         case 9: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            // Wraps the error for ChooseServiceFeature in the same way as case 4.
            return new ChooseServiceFeature.Effect.ErrorOccurred(error);
         }
         case 10: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            throw new IllegalStateException("MappingFunction kind 10: nothing in the app creates it");
         }
         // Builds a HashMap keyed by the local calendar date of each DayResponse. A null day is
         // read as epoch millisecond 0, and a null availability becomes 0.0. Responses that fall
         // on the same local date share one key, so the later one in the list overwrites the
         // earlier; for example, entries at 09:00 and 18:00 of one day leave only the 18:00
         // entry's availability.
         case 11: {
            Iterable days = (List) value;
            Intrinsics.checkNotNullParameter(days, "it");
            HashMap availabilityByDate = new HashMap<>();
            for (DayResponse response : (Iterable<DayResponse>) days) {
               Date day = response.getDay();
               // The date comes from the device's default time zone, so one instant can land on
               // different dates on different devices; for example, 23:30 UTC falls on the next
               // day in a UTC+2 zone.
               LocalDate date = Instant.ofEpochMilli(day == null ? 0L : day.getTime())
                     .atZone(ZoneId.systemDefault()).toLocalDate();
               Intrinsics.checkNotNullExpressionValue(date, "localDate");
               Double availability = response.getAvailability();
               availabilityByDate.put(date, availability == null ? 0.0 : availability.doubleValue());
            }
            return availabilityByDate;
         }
         // Cases 12 and 13 both return ApiResult.Failure wrapping the error and differ only in the
         // null-check call used on the input.
         case 12: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            return new ApiResult.Failure(error);
         }
         case 13: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            return new ApiResult.Failure(error);
         }
         // Wraps the error as the ErrorOccurred effect of AppointmentsListFeature.
         case 14: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            return new AppointmentsListFeature.Effect.ErrorOccurred(error);
         }
         // Wraps the whole ApptByConfirmationResponse in a Loaded effect without reading any of
         // its fields.
         case 15: {
            ApptByConfirmationResponse response = (ApptByConfirmationResponse) value;
            Intrinsics.checkNotNullParameter(response, "it");
            return new AppointmentsFeature.Effect.Loaded(response);
         }
         case 16: {
            LocationFilter filter = (LocationFilter) value;
            Intrinsics.checkNotNullParameter(filter, "it");
            throw new IllegalStateException("MappingFunction kind 16: nothing in the app creates it");
         }
         case 17: {
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(error, "it");
            // Wraps the error as the ErrorOccurred effect of MainFlowFeature.
            return new MainFlowFeature.Effect.ErrorOccurred(error);
         }
         // Assumes the action is ActivateFirstStep; any other Action subtype makes the cast below
         // throw ClassCastException. The activate flag passes unchanged into
         // ActivationEvent.Activate.
         case 18: {
            OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) value;
            Intrinsics.checkNotNullParameter(action, "it");
            boolean enabled = ((OnboardingStepsStore.Action.ActivateFirstStep) action).getActivate();
            return new ActivationEvent.Activate(enabled);
         }
         default:
            Intrinsics.checkNotNullParameter((Customer) value, "it");
            throw new IllegalStateException("MappingFunction kind 19: nothing in the app creates it");
      }
   }

   /** Stands for the value of a kind that nothing in the app creates: reaching it throws. */
   private static <T> T noCaller(int kind) {
      throw new IllegalStateException("MappingFunction kind " + kind + ": nothing in the app creates it");
   }
}
