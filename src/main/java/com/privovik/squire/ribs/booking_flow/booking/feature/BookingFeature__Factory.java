/*
 * Creates a BookingFeature by pulling twelve dependencies from one Toothpick scope: the
 * choose-location parameters, the appointments API, six repositories (waiting list, locations,
 * appointments, customer, barber, consent), the error delegate, analytics, the config source and
 * the message view. createInstance resolves them in the constructor's order and passes all twelve
 * at once. The five annotation queries all return false, so the feature is built fresh rather than
 * held by a scope, and getTargetScope keeps resolution in the caller's scope.
 */
package com.privovik.squire.ribs.booking_flow.booking.feature;

import app.booking.ChooseLocationComponent;

import analytics.tracking.AnalyticsService;

import app.config.ConfigSource;

import app.di.MessageView;

import com.privovik.squire.data.features.consent.ConsentRepository;
import com.privovik.squire.data.network.apis.AppointmentsApi;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.repositories.AppointmentRepository;
import com.privovik.squire.data.repositories.BarberRepository;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.data.repositories.LocationsRepository;
import com.privovik.squire.data.repositories.WaitingListRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BookingFeature__Factory implements Factory<BookingFeature> {
  @Override public BookingFeature createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This lookup uses the nested Params type from ChooseLocationComponent, so the scope needs
    // that component's parameters bound, not ChooseLocationBuilder.Params.
    ChooseLocationComponent.Params chooseLocationParams = scope.getInstance(ChooseLocationComponent.Params.class);
    AppointmentsApi appointmentsApi = scope.getInstance(AppointmentsApi.class);
    WaitingListRepository waitingListRepository = scope.getInstance(WaitingListRepository.class);
    LocationsRepository locationsRepository = scope.getInstance(LocationsRepository.class);
    AppointmentRepository appointmentRepository = scope.getInstance(AppointmentRepository.class);
    CustomerRepository customerRepository = scope.getInstance(CustomerRepository.class);
    BarberRepository barberRepository = scope.getInstance(BarberRepository.class);
    ConsentRepository consentRepository = scope.getInstance(ConsentRepository.class);
    ErrorDelegate errorDelegate = scope.getInstance(ErrorDelegate.class);
    AnalyticsService analyticsService = scope.getInstance(AnalyticsService.class);
    ConfigSource configSource = scope.getInstance(ConfigSource.class);
    MessageView messageView = scope.getInstance(MessageView.class);
    // Each argument position must line up with the BookingFeature constructor. The lookups above
    // carry no qualifier, so each type is resolved from its unnamed binding.
    return new BookingFeature(chooseLocationParams, appointmentsApi, waitingListRepository, locationsRepository, appointmentRepository, customerRepository, barberRepository, consentRepository, errorDelegate, analyticsService, configSource, messageView);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
