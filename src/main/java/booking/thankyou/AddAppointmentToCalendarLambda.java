/*
 * Builds a calendar event from an appointment and hands it to the calendar event creator found in
 * the screen's dependencies. invoke makes a fresh copy bound to the given continuation, stores the
 * dependencies on it and runs invokeSuspend at once; that returns Unit and emits no messages. The
 * event title comes from the first service, and the time span from the appointment's start and
 * duration. The description is a string resource filled with five values.
 */
package booking.thankyou;

import com.privovik.SquireMOTW.R;
import com.privovik.common.external.CalendarEventCreator;
import com.privovik.resources.Text;
import com.privovik.squire.data.features.appointments.Appointment;
import com.privovik.common.data.service.Service;
import com.privovik.squire.data.features.barbers.Barber;
import com.privovik.squire.data.features.common.Name;
import com.privovik.squire.data.features.customers.Customer;
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(
        f = "BookingThankYou.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou$Effects$AddAppointmentToCalendar$1"
)
public final class AddAppointmentToCalendarLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before invokeSuspend runs; invokeSuspend casts it to BookingThankYou.Deps, so
    // a null or a different type fails there.
    public Object deps;
    public final Appointment appointment;

    @Override
    public Object invoke(Object scope, Object depsArg, Object continuation) {
            AddAppointmentToCalendarLambda lambda = new AddAppointmentToCalendarLambda(this.appointment, (Continuation) continuation);
            lambda.deps = depsArg;
            Unit unit = Unit.INSTANCE;
            // Runs synchronously with Unit as the result, so throwOnFailure inside never throws on
            // this path.
            lambda.invokeSuspend(unit);
            return unit;
    }

    
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        CalendarEventCreator calendarEventCreator = ((BookingThankYou.Deps) this.deps).getCalendarEventCreator();
        Appointment appointment = this.appointment;
        Intrinsics.checkNotNullParameter(appointment, "<this>");
        // An empty services list makes first throw; a first service with a null name falls back to
        // the default title resource.
        Service firstService = CollectionsKt.first(appointment.services);
        String serviceName;
        Text eventName;
        if (firstService != null && (serviceName = firstService.getName()) != null) {
            eventName = new Text.PlainText(serviceName);
        } else {
            eventName = null;
        }
        Text title = eventName == null
                ? new Text.ResText(R.string.calendar_event_title_default, null) : eventName;
        // Converts the booked instant to the device's zone without changing the moment, so 10:00
        // UTC on a device two hours ahead becomes 12:00.
        ZonedDateTime start = appointment.dateTime.zonedDateTime.withZoneSameInstant(ZoneId.systemDefault());
        // The end keeps the start's zone, so a start of 12:00 with a 45-minute duration ends at
        // 12:45.
        ZonedDateTime end = start.plus(appointment.duration);
        Iterable services = appointment.services;
        int capacity = CollectionsKt.collectionSizeOrDefault(services, 10);
        ArrayList serviceLines = new ArrayList<>(capacity);
        for (Service service : (Iterable<Service>) services) {
            // Each service becomes its name and description joined by " - ", with null parts
            // dropped, so a service without a description yields just its name.
            serviceLines.add(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{service.getName(), service.getDescription()}), " - ", "", "", -1, "...", null));
        }
        // For example, lines "Cut - Short" and "Beard" give "[Cut - Short, Beard]", which the
        // substring below turns into "Cut - Short, Beard".
        String servicesText = serviceLines.toString();
        Object[] descriptionArgs = new Object[5];
        String confirmationCode = appointment.confirmationCode;
        // A missing confirmation code, barber name or customer name becomes an empty string, so
        // the resource always gets five arguments.
        String customerName = "";
        descriptionArgs[0] = confirmationCode == null ? "" : confirmationCode;
        Barber barber = appointment.barber;
        Name barberName;
        String barberFullName;
        if (barber == null || (barberName = barber.getName()) == null || (barberFullName = barberName.getFullName()) == null) {
            barberFullName = "";
        }
        descriptionArgs[1] = barberFullName;
        Customer customer = appointment.customer;
        if (customer != null) {
            Name name = customer.name;
            if (name != null) {
                String fullName = name.getFullName();
                if (fullName != null) {
                    customerName = fullName;
                }
            }
        }
        descriptionArgs[2] = customerName;
        // Duration is given in whole minutes, truncated, so 90 seconds shows as 1.
        descriptionArgs[3] = appointment.duration.toMinutes();
        // Strip the brackets that List.toString() adds
        String servicesList = servicesText.substring(1, servicesText.length() - 1);
        Intrinsics.checkNotNullExpressionValue(servicesList, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        descriptionArgs[4] = servicesList;
        List formatArgs = CollectionsKt.listOf(descriptionArgs);
        Text.ResText description = new Text.ResText(R.string.calendar_event_description, formatArgs);
        // The location is the shop address's toString result, wrapped as plain text.
        Text.PlainText location = new Text.PlainText(appointment.shop.address.toString());
        Intrinsics.checkNotNullExpressionValue(end, "end");
        calendarEventCreator.addToCalendar(new CalendarEventCreator.CalendarEvent(title, description, location, start, end));
        return Unit.INSTANCE;
    }
    
    public AddAppointmentToCalendarLambda(Appointment appointment, Continuation<? super AddAppointmentToCalendarLambda> param) {
        super(3, (Continuation) param);
        this.appointment = appointment;
    }
}
