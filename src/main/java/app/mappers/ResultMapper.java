/*
 * Maps values from the app's Rx streams into domain models or feature effects, using one Function
 * class whose behaviour is picked by the integer id given at construction. The public constants
 * are the shared instances, one per id. apply switches on id, casts the input to the type that
 * branch expects, and builds the result. Most branches return a plain value, but cases 5 and 13
 * return Observables, so those instances belong in operators that expect an ObservableSource. Some
 * branches ignore the input and return the same singleton every time.
 */
package app.mappers;

import app.effects.mapping.AppointmentAction;
import app.squire.mapper.ModelMappers;

import auth.signin.phone.SignInPhoneFeature;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.privovik.entities.Category;
import com.privovik.entities.Customer;
import com.privovik.entities.Location;
import com.privovik.entities.Phone;
import com.privovik.entities.Service;
import com.privovik.squire.data.features.consent.Consent;
import com.privovik.squire.data.network.responses.AuthPhoneResponse;
import com.privovik.squire.data.network.responses.ConsentResponse;
import com.privovik.squire.data.network.responses.HomeLocationsResponse;
import com.privovik.squire.data.network.responses.HomeLocationsResponseKt;
import com.privovik.squire.data.repositories.CustomerNotFoundException;
import com.privovik.squire.ribs.auth_flow.signup_flow.input_password.feature.InputPasswordFeature;
import com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature.SignupFeature;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;
import com.privovik.squire.ribs.booking_flow.booking_confirmation.feature.BookingConfirmationFeature;
import com.privovik.squire.ribs.booking_flow.choose_barber.feature.LorviDorFeature;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature;
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature;
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature;
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Flowable;




import io.reactivex.functions.Function;


import kotlin.Pair;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

/**
 * Instances hold no state besides the final id, so the shared constants can be reused across any
 * number of streams.
 */
public final class ResultMapper implements Function {

  public static final ResultMapper CONSENT_RESPONSE = new ResultMapper(0);
  public static final ResultMapper HOME_LOCATIONS = new ResultMapper(1);
  public static final ResultMapper ERROR_DEFAULT = new ResultMapper(2);
  public static final ResultMapper AUTH_PHONE = new ResultMapper(3);
  public static final ResultMapper CUSTOMER_LOADED = new ResultMapper(4);
  public static final ResultMapper SIGNUP_ERROR = new ResultMapper(5);
  public static final ResultMapper BOOKING_ERROR = new ResultMapper(6);
  public static final ResultMapper BOOKING_FETCH_ERROR = new ResultMapper(7);
  public static final ResultMapper BOOKING_CODE_ERROR = new ResultMapper(8);
  public static final ResultMapper BOOKING_CONFIRMED = new ResultMapper(9);
  public static final ResultMapper CHOOSE_BARBER_LIST = new ResultMapper(10);
  public static final ResultMapper LOCATION_MAPPED = new ResultMapper(11);
  public static final ResultMapper CHOOSE_LOCATION_ERROR = new ResultMapper(12);
  public static final ResultMapper SERVICE_CATEGORIES = new ResultMapper(13);
  public static final ResultMapper SERVICE_LIST = new ResultMapper(14);
  public static final ResultMapper SERVICE_ERROR = new ResultMapper(15);
  public static final ResultMapper BARBER_LIST = new ResultMapper(16);
  public static final ResultMapper BARBER_LIST_DIRECT = new ResultMapper(17);
  public static final ResultMapper CONSENT_ERROR = new ResultMapper(18);
  public static final ResultMapper RESERVE_PAY_ERROR = new ResultMapper(19);
  public static final ResultMapper APPOINTMENTS_LIST = new ResultMapper(20);
  public static final ResultMapper LOCATIONS_ERROR = new ResultMapper(21);
  public static final ResultMapper AUTH_ROUTE_RESULT = new ResultMapper(22);
  public static final ResultMapper PHONE_STRING = new ResultMapper(23);
  public static final ResultMapper CUSTOMER_ERROR = new ResultMapper(24);
  public static final ResultMapper PROFILE_CUSTOMER = new ResultMapper(25);

  /**
   * Selects the branch in apply: 0 to 24 each have their own case, and every other value,
   * negatives included, reaches default, which reads the input as a Customer.
   */
  public final int id;

  public ResultMapper(int id) {
    this.id = id;
  }

  @Override
  public final Object apply(Object o) {
    // Each branch casts o before using it, so a mapper given the wrong input type fails with
    // ClassCastException.
    switch (id) {
      case 0: {
        ConsentResponse response = (ConsentResponse) o;
        return ModelMappers.toConsent(response);
      }
      case 1: {
        HomeLocationsResponse response = (HomeLocationsResponse) o;
        return HomeLocationsResponseKt.toDomain(response);
      }
      // Any throwable is wrapped in a Failed effect that keeps the original throwable.
      case 2: {
        Throwable e = (Throwable) o;
        return new AppointmentAction.Effect.Failed(e);
      }
      case 3: {
        AuthPhoneResponse response = (AuthPhoneResponse) o;
        // Only the customer id and the phone are taken from the response, and they become the two
        // arguments of the success effect in that order.
        String customerId = response.getCustomerId();
        String phone = response.getPhone();

        return new SignInPhoneFeature.Effect.RequestCodeSuccess(customerId, phone);
      }
      // The input is never read, so whatever the upstream emits maps to the one Ready instance.
      case 4:
        return InputPasswordFeature.Effect.Ready.INSTANCE;
      // The error is returned inside a single-item Observable rather than as a bare effect, so
      // subscribers get the CodeRequestError and then completion.
      case 5: {
        Throwable e = (Throwable) o;
        SignupFeature.Effect.CodeRequestError failure = new SignupFeature.Effect.CodeRequestError(e);
        return new ObservableJust<>(failure);
      }
      // Cases 6 and 7 differ only in the effect type, and both keep the throwable as given.
      case 6: {
        Throwable e = (Throwable) o;
        return new BookingFeature.Effect.ValidationFailed(e);
      }
      case 7: {
        Throwable e = (Throwable) o;
        return new BookingFeature.Effect.CustomerRequiredInformationUpdateFailed(e);
      }
      // the throwable is passed to timber.log.Timber.e, then dropped; the effect carries only the fixed
      // ErrorKind.Error, never the cause
      case 8: {
        Throwable e = (Throwable) o;
        timber.log.Timber.e(e);
        BookingCodeFeature.Kinds.ErrorKind type = BookingCodeFeature.Kinds.ErrorKind.Error;
        return new BookingCodeFeature.Effect.ErrorReceived(type);
      }
      // As in case 4, the input is ignored and the same ShowSignInEffect instance is returned for
      // every item.
      case 9:
        return BookingConfirmationFeature.Effect.ShowSignInEffect.INSTANCE;
      // The list goes to Loaded as received, and its element type is not checked here.
      case 10: {
        List list = (List) o;
        return new LorviDorFeature.Effect.Loaded(list);
      }
      case 11: {
        Pair pair = (Pair) o;
        Double latitude = (Double) pair.getFirst();
        Double longitude = (Double) pair.getSecond();
        throw new IllegalStateException("ResultMapper kind 11: nothing in the app creates it");
      }
      case 12:
        throw new IllegalStateException("ResultMapper kind 12: nothing in the app creates it");
      // e.g. services A with categories [Cut, Beard], B with null and C with [Cut] give categories
      // [Cut, Beard, Cut] and names [Cut, Beard, Cut] before CollectionsKt.y
      case 13: {
        List services = (List) o;
        // For a Collection this returns its size, so the list gets one slot per service; 10 is
        // only the fallback capacity for iterables that are not collections.
        int servicesSize = CollectionsKt.collectionSizeOrDefault(services, 10);
        ArrayList categoryLists = new ArrayList<>(servicesSize);
        Iterator iterator = services.iterator();
        while (iterator.hasNext()) {
          // A service's categories may be null; that null is stored as is and handled in the next
          // loop.
          categoryLists.add(((Service) iterator.next()).getCategories());
        }
        ArrayList categories = new ArrayList<>();
        for (RealmList realmList : (ArrayList<RealmList>) categoryLists) {
          List categoryList;
          // Null categories become the empty list, so addAll adds nothing for that service; a
          // non-null RealmList is first copied by toList into a plain list.
          if (realmList == null) {
            categoryList = null;
          } else {
            categoryList = CollectionsKt.toList(realmList);
          }
          if (categoryList == null) {
            categoryList = EmptyList.INSTANCE;
          }
          CollectionsKt.addAll(categories, categoryList);
        }
        // Sized to the total number of categories, duplicates included, because names are
        // collected before de-duplication.
        int categoriesSize = CollectionsKt.collectionSizeOrDefault(categories, 10);
        ArrayList names = new ArrayList<>(categoriesSize);
        for (Category category : (ArrayList<Category>) categories) {
          names.add(category.getName());
        }
        // distinct keeps the first occurrence of each name in its original order, so names [Cut,
        // Beard, Cut] become [Cut, Beard].
        List serviceType = CollectionsKt.distinct(names);

        // emits the loaded services and the names of their categories as two effects
        ObservableSource[] sources = new ObservableSource[2];
        ChooseServiceFeature.Effect.ServicesLoaded servicesEffect = new ChooseServiceFeature.Effect.ServicesLoaded(services);
        sources[0] = new ObservableJust<>(servicesEffect);
        ChooseServiceFeature.Effect.ServiceTypesLoaded serviceTypeEffect =
            new ChooseServiceFeature.Effect.ServiceTypesLoaded(serviceType);
        sources[1] = new ObservableJust<>(serviceTypeEffect);
        Observable merged = Observable.fromArray(sources);
        Function identity = io.reactivex.internal.functions.Functions.identity();
        // flatMap with identity, delayErrors false and maxConcurrency 2 subscribes to both
        // single-item sources in array order, and each emits as soon as it is subscribed, so the
        // output is ServicesLoaded, then ServiceTypesLoaded, then completion.
        return merged.flatMap(identity, false, 2, Flowable.bufferSize());
      }
      case 14: {
        List list = (List) o;
        throw new IllegalStateException("ResultMapper kind 14: nothing in the app creates it");
      }
      case 15: {
        Throwable e = (Throwable) o;
        throw new IllegalStateException("ResultMapper kind 15: nothing in the app creates it");
      }
      case 16: {
        List list = (List) o;
        throw new IllegalStateException("ResultMapper kind 16: nothing in the app creates it");
      }
      case 17: {
        List list = (List) o;
        throw new IllegalStateException("ResultMapper kind 17: nothing in the app creates it");
      }
      // after the throwable goes to timber.log.Timber.e, a failed consent load yields Consent.DEFAULT
      // instead of an error
      case 18: {
        Throwable e = (Throwable) o;
        timber.log.Timber.e(e);
        return Consent.DEFAULT;
      }
      case 19: {
        Throwable e = (Throwable) o;
        // Unlike case 8, the logged throwable is also kept in the Failed effect.
        timber.log.Timber.e(e);
        return new ReserveAndPayFeature.Effect.Failed(e);
      }
      case 20: {
        // The input must be an ArrayList, not just any List, or the cast fails.
        ArrayList list = (ArrayList) o;
        return new AppointmentsListFeature.Effect.Loaded(list);
      }
      case 21:
        throw new IllegalStateException("ResultMapper kind 21: nothing in the app creates it");
      case 22:
        return PasswordFooterInput.PasswordStepReached.INSTANCE;
      case 23: {
        Phone phone = (Phone) o;
        String formatted = phone.toString();
        throw new IllegalStateException("ResultMapper kind 23: nothing in the app creates it");
      }
      case 24: {
        Throwable throwable = (Throwable) o;
        timber.log.Timber.e(throwable);
        throw new IllegalStateException("ResultMapper kind 24: nothing in the app creates it");
      }
      default: {
        Customer customer = (Customer) o;
        throw new IllegalStateException("ResultMapper kind 25: nothing in the app creates it");
      }
    }
  }
}
