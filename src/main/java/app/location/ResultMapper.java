/*
 * Converts RxJava stream values into the effects, or follow-up Observables, that various screens
 * consume. One Function class serves every conversion: the int index given at construction selects
 * a branch of apply's switch, and the static constants are shared instances for most indices. Each
 * branch casts the input to the type it expects and null-checks it with checkNotNullParameter. It
 * then wraps the input in an effect, returns a singleton effect that ignores it, or builds an
 * Observable the caller has to flatten.
 */
package app.location;

import android.location.Location;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import com.privovik.entities.Appointment;
import com.privovik.entities.Barber;
import com.privovik.entities.Customer;
import com.privovik.squire.data.repositories.cache.locations.LocationFilter;
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.home_screen.main.appointments.feature.AppointmentsFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import app.effects.mapping.AppointmentAction;
import app.mappers.ResponseMapper;
import app.choosetime.ReviewFlow;
import onboarding.steps.OnboardingStepsStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import onboarding.steps.StepEffect;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class ResultMapper implements Function {
    /**
     * apply dispatches on the number alone, so the constant names only label the branches. No
     * constant holds index 3, so that branch is reached only through new ResultMapper(3).
     */
    public static final ResultMapper MAP_LOCATION_TO_COORDS = new ResultMapper(0);
    public static final ResultMapper MAP_ERROR_STATE = new ResultMapper(1);
    public static final ResultMapper MAP_APPOINTMENT_RESCHEDULE = new ResultMapper(2);
    public static final ResultMapper MAP_ERROR_SIGNUP = new ResultMapper(4);
    public static final ResultMapper MAP_AGREEMENT_TICK = new ResultMapper(5);
    public static final ResultMapper MAP_BARBER_BOOKING = new ResultMapper(6);
    public static final ResultMapper MAP_BOOKING_ERROR = new ResultMapper(7);
    /**
     * Shares index 9 with MAP_LOCATION_SEARCH, so both constants run the LocationFilter branch and
     * behave identically.
     */
    public static final ResultMapper MAP_LOCATION_FILTER = new ResultMapper(9);
    public static final ResultMapper MAP_EMPTY_THROWABLE = new ResultMapper(8);
    public static final ResultMapper MAP_LOCATION_SEARCH = new ResultMapper(9);
    public static final ResultMapper MAP_HASHMAP_WRAP = new ResultMapper(10);
    public static final ResultMapper MAP_APPOINTMENTS_ERROR = new ResultMapper(11);
    public static final ResultMapper MAP_CUSTOMER_MAIN = new ResultMapper(12);
    public static final ResultMapper MAP_PICTURE_LIST = new ResultMapper(13);
    public static final ResultMapper MAP_STRING_WRAP = new ResultMapper(14);
    public static final ResultMapper MAP_PERMISSION_RESULT = new ResultMapper(15);
    public static final ResultMapper MAP_NOTIFICATIONS_ERROR = new ResultMapper(16);
    public static final ResultMapper MAP_CUSTOMER_PROFILE = new ResultMapper(17);
    /**
     * Values outside 0 to 16 are not rejected but fall to the default branch, so new
     * ResultMapper(42) treats its input as a Customer, just like index 17.
     */
    public final int index;

    public ResultMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch casts before checking. An input of the wrong type throws
        // ClassCastException, and a null input passes the cast and then fails
        // checkNotNullParameter.
        switch (index) {
            case 0:
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(location, "it");
                // Order is latitude then longitude, so a Location at 48.85, 2.35 yields
                // Pair(48.85, 2.35).
                return new Pair<>(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
            case 1:
                Throwable appointmentError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(appointmentError, "it");
                return new AppointmentAction.Effect.ErrorOccurred(appointmentError);
            case 2:
                Appointment appointment = (Appointment) obj;
                Intrinsics.checkNotNullParameter(appointment, "it");
                // The Appointment is only null-checked, and every appointment maps to the same
                // Rescheduled instance.
                return RescheduleFeature.Effect.Rescheduled.INSTANCE;
            case 3:
                Throwable retryError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(retryError, "throwable");
                timber.log.Timber.w(retryError);
                // Logs the error as a warning and returns an Observable instead of an effect.
                // Observable.timer emits once after 1500 ms, delivery moves to the Android main
                // thread, and ResponseMapper.authEmailAckMapper turns that tick into the emitted
                // value.
                return new ObservableMap(io.reactivex.Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), ResponseMapper.authEmailAckMapper);
            case 4:
                Throwable signupError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(signupError, "it");
                timber.log.Timber.e(signupError);
                return new SignupFeature.Effect.Error(signupError);
            case 5:
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(l, "it");
                // The tick count is ignored, so any Long yields the TimerElapsed instance.
                return DorteRaFeature.Effect.TimerElapsed.INSTANCE;
            case 6:
                Barber barber = (Barber) obj;
                Intrinsics.checkNotNullParameter(barber, "it");
                return new BookingFeature.Effect.SetAnyBarber(barber);
            case 7:
                Throwable bookingError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(bookingError, "it");
                return new BookingFeature.Effect.CustomerRequiredInformationUpdateFailed(bookingError);
            case 8:
                Intrinsics.checkNotNullParameter((Throwable) obj, "$noName_0");
                // The throwable is discarded; every error maps to the same ObservableEmpty.c value.
                return ObservableEmpty.INSTANCE;
            case 9:
                LocationFilter locationFilter = (LocationFilter) obj;
                Intrinsics.checkNotNullParameter(locationFilter, "it");
                // startWith puts FilterSelected first, so the Observable emits
                // FilterSelected(filter), then FilterApplied, then completes, and the caller must
                // flatten it.
                return io.reactivex.Observable.<ChooseLocationFeature.Effect>just(ChooseLocationFeature.Effect.FilterApplied.INSTANCE).startWith(new ChooseLocationFeature.Effect.FilterSelected(locationFilter));
            case 10:
                HashMap hashMap = (HashMap) obj;
                Intrinsics.checkNotNullParameter(hashMap, "it");
                return new ReviewFlow.Effect.DataLoaded(hashMap);
            case 11:
                Throwable appointmentsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(appointmentsError, "it");
                return new AppointmentsFeature.Effect.LoadFailed(appointmentsError);
            case 12:
                Customer customer = (Customer) obj;
                Intrinsics.checkNotNullParameter(customer, "it");
                return new MainFlowFeature.Effect.CustomerLoaded(customer);
            case 13:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new ChoosePictureFeature.Effect.ItemsLoaded(list);
            case 14:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return new StepEffect.TextReceived(str);
            case 15:
                OnboardingStepsStore.Action action = (OnboardingStepsStore.Action) obj;
                Intrinsics.checkNotNullParameter(action, "it");
                // Only PerformAction is accepted, and any other Action subtype throws
                // ClassCastException. Step 1 yields FirstStep, and any other step, such as 0 or 2,
                // yields OtherStep.
                return ((OnboardingStepsStore.Action.PerformAction) action).getStep() == 1 ? StepEffect.FirstStep.INSTANCE : StepEffect.OtherStep.INSTANCE;
            case 16:
                Throwable notificationsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(notificationsError, "it");
                return new DrateVikFeature.Effect.UpdateFailed(notificationsError);
            // Reached by index 17 and by any index not listed above.
            default:
                Customer profileCustomer = (Customer) obj;
                Intrinsics.checkNotNullParameter(profileCustomer, "it");
                return new ProfileFeature.Effect.SetCustomer(profileCustomer);
        }
    }
}
