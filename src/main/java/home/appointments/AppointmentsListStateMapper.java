/*
 * Builds the appointments screen model from the feature state: a flat list of section headers with
 * one item per appointment, plus the state's loading and error values passed through. Appointments
 * keep their order from the state. An Upcoming header comes first when the first appointment is
 * not yet past, and a single Past header goes before the first appointment earlier than now. Each
 * item has a title naming the service and barber, and a status that is either Cancelled or the
 * formatted time range.
 */
package home.appointments;


import app.appointments.list.ListViewModel;

import com.privovik.common.utils.TimeFormatter;
import com.privovik.entities.Appointment;
import com.privovik.entities.AppointmentService;
import com.privovik.entities.Barber;
import com.privovik.entities.Shop;
import com.privovik.squire.ribs.home_screen.appointments_list.feature.AppointmentsListFeature;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;

import ui.appointments.ListItem;

import kotlin.text.StringsKt;

public final class AppointmentsListStateMapper implements Function1<AppointmentsListFeature.State, ListViewModel.ViewModel> {
    public static final AppointmentsListStateMapper stateMapper = new AppointmentsListStateMapper();

    @Override // fw.l_2
    public ListViewModel.ViewModel invoke(AppointmentsListFeature.State value) {
        AppointmentsListFeature.State feature = value;
        Intrinsics.checkNotNullParameter(feature, "state");
        ArrayList items = new ArrayList();
        // One timestamp is taken per call, so every upcoming or past comparison uses the same
        // instant.
        Date now = new Date();
        // Only the first appointment is checked, so the headers line up with their sections only
        // when upcoming appointments come before past ones.
        if (!feature.appointments.isEmpty() && feature.appointments.get(0).getDateTime().compareTo(now) >= 0) {
            items.add(new ListItem.Header("Upcoming", false, false, ""));
        }
        boolean pastHeaderAdded = false;
        for (Appointment appointment : feature.appointments) {
            if (!pastHeaderAdded && appointment.getDateTime().compareTo(now) < 0) {
                items.add(new ListItem.Header("Past", false, false, ""));
                pastHeaderAdded = true;
            }
            // A last initial is added only when the barber exists and has a non-empty last name,
            // so taking the first character always finds one.
            boolean noLastName = true;
            String lastInitial = "";
            Barber barber = appointment.getBarber();
            if (barber != null) {
                String lastName = barber.getLastName();
                if (!(lastName == null || lastName.length() == 0)) {
                    noLastName = false;
                }
            }
            if (!noLastName) {
                Barber barber2 = appointment.getBarber();
                String lastName2 = barber2 == null ? null : barber2.getLastName();
                // For example, the last name Lee gives lastInitial " L".
                CharSequence initial = lastName2 == null ? null : lastName2.subSequence(0, 1);
                lastInitial = " " + initial;
            }
            RealmList<AppointmentService> appointmentService = appointment.getAppointmentService();
            String timezone = null;
            AppointmentService appointmentService2 = (appointmentService == null || appointmentService.isEmpty()) ? null : appointmentService.get(0);
            String name = appointmentService2 == null ? null : appointmentService2.getName();
            Barber barber3 = appointment.getBarber();
            // The service name is the first entry in the appointment's service list, so a haircut
            // with barber Sam Lee gives the title "Haircut with Sam L.".
            String title = (name != null ? StringsKt.capitalize(name) : null) + " with " + (barber3 == null ? null : barber3.getFirstName()) + lastInitial + ".";
            String status = "Cancelled";
            if (!appointment.isCancelled()) {
                TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
                Date dateTime = appointment.getDateTime();
                Shop shop = appointment.getShop();
                // The start date-time and the end time are both formatted in the shop's timezone;
                // with no shop, a null timezone is passed to the formatter.
                String formatDateTime = timeFormatter.formatDateTime(dateTime, shop == null ? null : shop.getTimezone());
                Date endTime = appointment.getEndTime();
                Shop shop2 = appointment.getShop();
                if (shop2 != null) {
                    timezone = shop2.getTimezone();
                }
                status = formatDateTime + " - " + timeFormatter.formatTime(endTime, timezone);
            }
            items.add(new ListItem.AppointmentItem(title, status, appointment.isCancelled(), appointment));
        }
        return new ListViewModel.ViewModel(items, feature.loading, feature.error);
    }
}
