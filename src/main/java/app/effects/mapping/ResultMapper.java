/*
 * Packs sixteen small Rx mapping functions into one class, each instance picking its behaviour by
 * the integer code given when it is built. The shared constants cover codes 0 to 15. apply casts
 * its argument to the type that code expects, checks it for null, and wraps it into a feature
 * effect, wish, event or follow-up Observable. Code 15 has no case of its own and runs the default
 * branch, which expects notification settings.
 */
package app.effects.mapping;

import app.callbacks2.ThrowableMapper;

import auth.signin.phone.SignInPhoneFeature;

import io.reactivex.internal.operators.observable.ObservableMap;

import app.choosetime.ReviewFlow;

import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.entities.NotificationSettings;
import com.privovik.entities.PaymentCard;
import com.privovik.entities.Shop;
import com.privovik.squire.data.features.consent.Consent;
import com.privovik.squire.data.network.responses.AuthResponse;
import com.privovik.squire.data.network.responses.HomeLocations;
import com.privovik.squire.data.network.responses.SignupResponse;
import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;


import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    public static final ResultMapper APPOINTMENT_SELECTED = new ResultMapper(0);
    public static final ResultMapper RESCHEDULE_FAILED = new ResultMapper(1);
    public static final ResultMapper DELAYED_ERROR = new ResultMapper(2);
    public static final ResultMapper AUTH_RESPONSE_EFFECTS = new ResultMapper(3);
    public static final ResultMapper SIGNUP_RESPONSE_EFFECTS = new ResultMapper(4);
    public static final ResultMapper CARD_ADDED = new ResultMapper(5);
    public static final ResultMapper CONSENT_LOADED = new ResultMapper(6);
    public static final ResultMapper SHOP_LOADED = new ResultMapper(7);
    public static final ResultMapper BOOKING_CONFIRMATION_ERROR = new ResultMapper(8);
    public static final ResultMapper CHOOSE_SERVICE_TICK = new ResultMapper(9);
    public static final ResultMapper REVIEW_FAILED = new ResultMapper(10);
    public static final ResultMapper CARDS_FAILED = new ResultMapper(11);
    public static final ResultMapper LOCATIONS_LOADED = new ResultMapper(12);
    public static final ResultMapper EMAIL_ENTERED = new ResultMapper(13);
    public static final ResultMapper CUSTOMER_LOADED = new ResultMapper(14);
    public static final ResultMapper NOTIFICATION_SETTINGS_UPDATED = new ResultMapper(15);
    /**
     * Selects the branch of apply. It is final, so a mapper's kind is fixed once the mapper is
     * built, but the constructor accepts any int.
     */
    public final int code;

    public ResultMapper(int code) {
        this.code = code;
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to its own type, so applying a mapper to a value of another type
        // throws ClassCastException.
        switch (code) {
            case 0:
                Appointment appointment = (Appointment) obj;
                Intrinsics.checkNotNullParameter(appointment, "it");
                return new AppointmentAction.Event.Selected(appointment);
            case 1:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // Failure codes 1 and 11 wrap the throwable unchanged into their features' Failed
                // effects.
                return new RescheduleFeature.Effect.Failed(th);
            case 2:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "throwable");
                // Returns an Observable rather than a single value. It waits 1500 milliseconds,
                // switches to the Android main thread, then maps the timer tick through a
                // ThrowableMapper built from this throwable and 3.
                return new ObservableMap<>(Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()), new ThrowableMapper(th2, 3));
            case 3:
                AuthResponse authResponse = (AuthResponse) obj;
                Intrinsics.checkNotNullParameter(authResponse, "it");
                // Emits two effects in order: first the validation success with the token and the
                // user's customer, then the request to exit the page.
                return Observable.just(new SignInPhoneFeature.Effect.SucceedValidation(authResponse.getToken(), authResponse.getUser().getCustomer()), new SignInPhoneFeature.Effect.Execute(SignInPhoneFeature.Wish.ExitPage.INSTANCE));
            case 4:
                SignupResponse signupResponse = (SignupResponse) obj;
                Intrinsics.checkNotNullParameter(signupResponse, "signupData");
                // Emits loading before the customer is set, following the order of the array.
                return Observable.fromArray(new SignupFeature.Effect[]{SignupFeature.Effect.ShowLoading.INSTANCE, new SignupFeature.Effect.SetCustomer(signupResponse.getToken(), signupResponse.getUser().getCustomer())});
            case 5:
                PaymentCard paymentCard = (PaymentCard) obj;
                Intrinsics.checkNotNullParameter(paymentCard, "it");
                return new AddNewCardFeature.Effect.CardAdded(paymentCard);
            case 6:
                Consent consent = (Consent) obj;
                Intrinsics.checkNotNullParameter(consent, "consent");
                return new BookingFeature.Effect.SetConsentNotifications(consent);
            case 7:
                Shop shop = (Shop) obj;
                Intrinsics.checkNotNullParameter(shop, "it");
                return new BookingFeature.Effect.SetShop(shop);
            case 8:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th3, "it");
                throw new IllegalStateException("ResultMapper kind 8: nothing in the app creates it");
            case 9:
                // The emitted timer value is ignored, and every tick becomes the same Tick wish.
                Intrinsics.checkNotNullParameter((Long) obj, "it");
                return ChooseServiceFeature.Wish.Tick.INSTANCE;
            case 10:
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th4, "it");
                throw new IllegalStateException("ResultMapper kind 10: nothing in the app creates it");
            case 11:
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th5, "it");
                return new CardsFeature.Effect.Failed(th5);
            case 12:
                HomeLocations homeLocations = (HomeLocations) obj;
                Intrinsics.checkNotNullParameter(homeLocations, "it");
                List shops = homeLocations.getShops();
                // A response without shops yields an empty list, so this effect never carries a
                // null list.
                if (shops == null) {
                    shops = EmptyList.INSTANCE;
                }
                return new LocationsFeature.Effect.LoadedLocations(shops, homeLocations.getMessage());
            case 13:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return new EditEmailFeature.Wish.EmailEntered(str);
            case 14:
                Intrinsics.checkNotNullParameter((Customer) obj, "it");
                throw new IllegalStateException("ResultMapper kind 14: nothing in the app creates it");
            // Reached by code 15 and by any code that has no case above.
            default:
                NotificationSettings notificationSettings = (NotificationSettings) obj;
                Intrinsics.checkNotNullParameter(notificationSettings, "it");
                return new DrateVikFeature.Effect.SettingsUpdated(notificationSettings);
        }
    }
}
