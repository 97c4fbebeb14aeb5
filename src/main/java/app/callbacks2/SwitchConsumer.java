/*
 * Handles each value from a reactive stream in one of three ways chosen by kind, with first and
 * second holding the captured objects that each branch casts to its own types. Kind 0 caches a
 * shop's service list for any barber. Kind 1 searches a loaded-appointments event for the captured
 * appointment's id and passes the match to the in-app review helper. Every other kind reacts to a
 * phone update. A kind that does not match the captured types fails at the casts.
 */
package app.callbacks2;

import com.privovik.entities.Customer;
import com.privovik.squire.data.features.appointments.Appointment;
import com.privovik.squire.data.repositories.ServiceRepository;
import com.privovik.squire.data.repositories.cache.services.ServicesCache;
import com.privovik.squire.ribs.home_screen.main.main_flow.feature.MainFlowFeature;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHelper;
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.PhoneFlow;
import booking.barberinstagram.contract.InstagramInfoContract;
import booking.ui.SaveButton;
import logging.ErrorReporter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, second, kind, which differs from the field order; kind is
     * final, so each instance keeps one branch for its whole life.
     */
    public SwitchConsumer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        // z is only read in the default branch, where it turns a non-empty phone number into true.
        boolean z = true;
        switch (this.kind) {
            case 0:
                ServiceRepository serviceRepository = (ServiceRepository) this.first;
                String str = (String) this.second;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(serviceRepository, "this$0");
                Intrinsics.checkNotNullParameter(str, "$shopId");
                ServicesCache servicesCache = serviceRepository.servicesCache;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The literal "any" fills the barber slot, so these lists are kept apart from the
                // per-barber entries that ServicesCacheConsumer caches.
                servicesCache.cacheServices(str, list, "any");
                ErrorReporter.Companion.info("Services for any barber in shop %s cached", str);
                return;
            case 1:
                MainFlowFeature.Dependencies dependencies = (MainFlowFeature.Dependencies) this.first;
                Appointment appointment = (Appointment) this.second;
                MainFlowFeature.Event event = (MainFlowFeature.Event) obj;
                Intrinsics.checkNotNullParameter(dependencies, "this$0");
                Intrinsics.checkNotNullParameter(appointment, "$appointment");
                if (event instanceof MainFlowFeature.Event.AppointmentsLoaded) {
                    Iterator<com.privovik.entities.Appointment> it = ((MainFlowFeature.Event.AppointmentsLoaded) event).data
                            .getAllAppointments().iterator();
                    Object next;
                    // This is a linear search for the first loaded appointment whose id equals the
                    // captured one, and next ends as null when the list runs out. For ids 4, 7 and
                    // 9 with a target of 7, the loop stops on the second item; with a target of 5
                    // it yields null.
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((com.privovik.entities.Appointment) next).getId(), appointment.id));
                    com.privovik.entities.Appointment appointment2 = (com.privovik.entities.Appointment) next;
                    if (appointment2 != null) {
                        InAppReviewHelper inAppReviewHelper = dependencies.inAppReviewHelper;
                        Objects.requireNonNull(inAppReviewHelper);
                        InAppReviewHelper.BookingFlowState reviewState = inAppReviewHelper.getState();
                        // Builds the next review state from the current one, with the found
                        // appointment as its first value and the booking-flow-completed flag and
                        // new-appointments list carried over, and hands it to handleState.
                        inAppReviewHelper.handleState(reviewState.copy(appointment2, reviewState.getBookingFlowCompleted(), reviewState.getNewAppointmentsList()));
                        return;
                    }
                    // When nothing matches, the review helper is left untouched and only an error
                    // with the searched id is reported.
                    ErrorReporter.Companion.error("Could not find FS2 appt after loading resa from FS3 appt with id " + appointment.id);
                    return;
                }
                // Events other than AppointmentsLoaded are ignored.
                return;
            // Every kind other than 0 and 1 lands here. first is the com.jakewharton.rxrelay2.BehaviorRelay input, second the
            // PhoneFlow, and only PhoneUpdatedEvent is handled.
            default:
                com.jakewharton.rxrelay2.BehaviorRelay secondInput = (com.jakewharton.rxrelay2.BehaviorRelay) this.first;
                PhoneFlow phoneFlow = (PhoneFlow) this.second;
                InstagramInfoContract.InstagramInfoEvent instagramInfoEvent = (InstagramInfoContract.InstagramInfoEvent) obj;
                Intrinsics.checkNotNullParameter(secondInput, "$secondInput");
                Intrinsics.checkNotNullParameter(phoneFlow, "this$0");
                if (instagramInfoEvent instanceof InstagramInfoContract.InstagramInfoEvent.PhoneUpdatedEvent) {
                    InstagramInfoContract.InstagramInfoEvent.PhoneUpdatedEvent phoneUpdatedEvent = (InstagramInfoContract.InstagramInfoEvent.PhoneUpdatedEvent) instagramInfoEvent;
                    secondInput.e(phoneUpdatedEvent.phone);
                    Customer customer;
                    // Saving is enabled only for a non-empty number that differs from the stored one
                    phoneFlow.eventsSubject.accept(new SaveButton.Action.SaveButtonEnabled(!Intrinsics.areEqual(phoneUpdatedEvent.phone.toString(), (customer = phoneFlow.customerRepository.getCustomer()) != null ? customer.getPhone() : null) && (phoneUpdatedEvent.phone.getNumber().length() <= 0 ? false : z)));
                    return;
                }
                // Other Instagram info events fall through with no effect.
                return;
        }
    }
}
