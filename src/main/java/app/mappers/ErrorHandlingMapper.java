/*
 * Maps values flowing through RxJava streams with a single Function class whose behaviour is fixed
 * by an int kind chosen at construction. The static instances each bind one kind, and apply casts
 * its input to the type that kind expects. Depending on the kind, apply turns the input into a
 * feature Effect, an ApiResult or a Consent, returns an Observable the caller must flatten, or
 * throws IllegalStateException. Several kinds log the throwable with Timber before substituting a
 * fallback. The mapper keeps no mutable state of its own, but kind 1 changes the object it is
 * given.
 */
package app.mappers;

import com.privovik.entities.Appointment;
import com.privovik.entities.Customer;
import com.privovik.squire.data.features.consent.Consent;
import com.privovik.squire.data.network.responses.ConsentResponse;
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.ValidationResult;
import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.LanmeTecFeature;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import app.squire.mapper.ModelMappers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.error.text.ApiResult;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableSwitchIfEmpty;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableMap;

/**
 * Passed to RxJava operators as a Function; apply may return either a plain value or an
 * Observable, so the caller must pick map or a flattening operator to match the kind used.
 */
public final class ErrorHandlingMapper implements Function {
    /**
     * Each constant's argument is the case number apply switches on; the list covers 0 through 24
     * once each, with 24 reached through the default branch.
     */
    public static final ErrorHandlingMapper appointmentStatusMapper = new ErrorHandlingMapper(0);
    public static final ErrorHandlingMapper appointmentTipMapper = new ErrorHandlingMapper(1);
    public static final ErrorHandlingMapper paymentErrorMapper = new ErrorHandlingMapper(2);
    public static final ErrorHandlingMapper cardErrorMapper = new ErrorHandlingMapper(3);
    public static final ErrorHandlingMapper delayedRetryMapper = new ErrorHandlingMapper(4);
    public static final ErrorHandlingMapper cardSaveErrorMapper = new ErrorHandlingMapper(5);
    public static final ErrorHandlingMapper bookingValidationMapper = new ErrorHandlingMapper(6);
    public static final ErrorHandlingMapper emptyResultMapper = new ErrorHandlingMapper(7);
    public static final ErrorHandlingMapper cardListMapper = new ErrorHandlingMapper(8);
    public static final ErrorHandlingMapper locationErrorMapper = new ErrorHandlingMapper(9);
    public static final ErrorHandlingMapper pollErrorMapper = new ErrorHandlingMapper(10);
    public static final ErrorHandlingMapper listWrapMapper = new ErrorHandlingMapper(11);
    public static final ErrorHandlingMapper listPassMapper = new ErrorHandlingMapper(12);
    public static final ErrorHandlingMapper lanmeTecMapper = new ErrorHandlingMapper(13);
    public static final ErrorHandlingMapper consentFallbackMapper = new ErrorHandlingMapper(14);
    public static final ErrorHandlingMapper cardsErrorMapper = new ErrorHandlingMapper(15);
    public static final ErrorHandlingMapper shortLinkErrorMapper = new ErrorHandlingMapper(16);
    public static final ErrorHandlingMapper longAckMapper = new ErrorHandlingMapper(17);
    public static final ErrorHandlingMapper mainFlowErrorMapper = new ErrorHandlingMapper(18);
    public static final ErrorHandlingMapper consentTypeMapper = new ErrorHandlingMapper(19);
    public static final ErrorHandlingMapper stringTagMapper = new ErrorHandlingMapper(20);
    public static final ErrorHandlingMapper notificationToggleMapper = new ErrorHandlingMapper(21);
    public static final ErrorHandlingMapper profileErrorMapper = new ErrorHandlingMapper(22);
    public static final ErrorHandlingMapper drateVikErrorMapper = new ErrorHandlingMapper(23);
    public static final ErrorHandlingMapper profileMapper = new ErrorHandlingMapper(24);
    /** stringTagMapper under the name the password screens' events use. */
    public static final ErrorHandlingMapper STRING_TAG_MAPPER = stringTagMapper;

    // Selects which of the mappings below apply performs.
    public final int kind;

    /**
     * Any int is accepted; a value outside 0 to 24 falls to the default branch, which casts its
     * input to Customer and throws.
     */
    public ErrorHandlingMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object it) {
        // In each case the cast runs before anything else, so an item of the wrong type fails with
        // ClassCastException before any logging or wrapping.
        switch(this.kind) {
            case 0:
                ConsentResponse response = (ConsentResponse)it;
                return ModelMappers.toConsent(response);
            case 1:
                Appointment appointment = (Appointment)it;
                // Sets the status on the passed Appointment in place and returns that same object,
                // so every other holder of the reference also sees the WaitingList status code.
                appointment.setStatus(Appointment.Status.WaitingList.getStatusCode());
                return appointment;
            case 2:
                Appointment appointment2 = (Appointment)it;
                return new AddTipFeature.Effect.TipApplied(appointment2);
            case 3:
                // A non-Throwable input fails on this cast with ClassCastException before the
                // IllegalStateException below is reached.
                Throwable error = (Throwable)it;
                throw new IllegalStateException("ErrorHandlingMapper kind 3: nothing in the app creates it");
            case 4:
                Throwable error2 = (Throwable)it;
                timber.log.Timber.e(error2);
                // Logs the error, then waits 1500 ms (1.5 s) on the main scheduler. It maps the
                // tick through ResponseMapper.zeroIdMapper, meant to yield RetryFeature
                // DelayElapsed; no RetryFeature is in the app, so that mapper throws.
                io.reactivex.Observable source = io.reactivex.Observable.timer(1500L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                Function retry = ResponseMapper.zeroIdMapper;
                // The returned Observable emits nothing until the 1500 ms timer fires, so a caller
                // that flattens it sees the mapped tick only after that delay.
                return new ObservableMap(source, retry);
            case 5:
                Throwable error3 = (Throwable)it;
                throw new IllegalStateException("ErrorHandlingMapper kind 5: nothing in the app creates it");
            case 6:
                ValidationResult result = (ValidationResult)it;
                throw new IllegalStateException("ErrorHandlingMapper kind 6: nothing in the app creates it");
            case 7:
                Throwable error4 = (Throwable)it;
                timber.log.Timber.e(error4);
                // When flattened, the empty Observable completes at once with no item, so the
                // logged error ends that inner stream without reaching downstream as an error.
                return ObservableEmpty.INSTANCE;
            case 8:
                List cards = (List)it;
                // Emits CardsLoaded with the whole list first, then the first card that passes
                // PredicateFactory.instanceY mapped by CARD_SELECTION, or NoCardFound if none
                // passes.
                ObservableFromIterable observable = new ObservableFromIterable<List>(cards);
                ObservableFilter observable2 = new ObservableFilter(observable, app.navigation.factories.PredicateFactory.instanceY);
                // Index 0 of the filtered stream: for cards a, b and c where only b and c pass, b
                // is taken and c is never mapped.
                ObservableElementAtMaybe observable3 = new ObservableElementAtMaybe(observable2, 0L);
                io.reactivex.Observable loader = new io.reactivex.internal.operators.maybe.MaybeMap(observable3, app.callbacks2.MappingFunction.CARD_SELECTION)
                        .toObservable();
                io.reactivex.Observable empty = io.reactivex.Observable.just(ChooseCardSmallFeature.Effect.NoCardFound.INSTANCE);
                // startWith puts CardsLoaded ahead of the selection result; an empty list yields
                // CardsLoaded with the empty list, then NoCardFound.
                return new ObservableSwitchIfEmpty(loader, empty).startWith(new ChooseCardSmallFeature.Effect.CardsLoaded(cards));
            case 9:
                Throwable error5 = (Throwable)it;
                // Wraps the error as an effect without logging it, so the failure travels on as a
                // normal item rather than an error signal.
                return new ChooseLocationFeature.Effect.LoadFailed(error5);
            case 10:
                Throwable error6 = (Throwable)it;
                throw new IllegalStateException("ErrorHandlingMapper kind 10: nothing in the app creates it");
            case 11:
                List list = (List)it;
                // Kinds 11 and 12 do the same thing: each wraps the list, unchanged, in
                // ApiResult.Success.
                return new ApiResult.Success(list);
            case 12:
                List list2 = (List)it;
                return new ApiResult.Success(list2);
            case 13:
                // The input is neither cast nor read, so any item, including null, becomes the
                // same singleton effect.
                return LanmeTecFeature.Effect.AppointmentSaved.INSTANCE;
            case 14:
                Throwable e = (Throwable)it;
                timber.log.Timber.e(e);
                // Logs, then substitutes Consent.DEFAULT, so the stream carries on with a default
                // consent instead of failing.
                return Consent.DEFAULT;
            case 15:
                Throwable error7 = (Throwable)it;
                return new CardsFeature.Effect.LoadFailed(error7);
            case 16:
                Throwable it2 = (Throwable)it;
                // Logs with a fixed message, then hands back an empty Observable so the failed
                // load produces no item.
                timber.log.Timber.e(it2, "Error during appointment loading from short link");
                return ObservableEmpty.INSTANCE;
            case 17:
                // The input is ignored; every item maps to an empty Observable, which drops it
                // once flattened.
                return ObservableEmpty.INSTANCE;
            case 18:
                Throwable error8 = (Throwable)it;
                return new MainFlowFeature.Effect.LoadFailed(error8);
            case 19:
                throw new IllegalStateException("ErrorHandlingMapper kind 19: nothing in the app creates it");
            case 20:
                String tag = (String)it;
                // STRING_TAG_MAPPER refers to this same instance, so both names produce
                // PasswordTyped with the text unchanged.
                return new PasswordFooterInput.PasswordTyped(tag);
            case 21:
                throw new IllegalStateException("ErrorHandlingMapper kind 21: nothing in the app creates it");
            case 22:
                Throwable error9 = (Throwable)it;
                throw new IllegalStateException("ErrorHandlingMapper kind 22: nothing in the app creates it");
            case 23:
                Throwable error10 = (Throwable)it;
                timber.log.Timber.e(error10);
                // Logs and also passes the throwable on inside SaveFailed, so the feature still
                // receives the error.
                return new DrateVikFeature.Effect.SaveFailed(error10);
            default:
                // Reached for kind 24 and for any other value outside 0 to 23.
                Customer customer = (Customer)it;
                throw new IllegalStateException("ErrorHandlingMapper kind 24: nothing in the app creates it");
        }
    }
}
