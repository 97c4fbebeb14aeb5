package booking.consent;

import av.z_2;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import gw.j_2;

import java.util.concurrent.TimeUnit;

import ru.f_2;

public final class AppointmentDelayedMapper implements f_2 {
	public final boolean retryEnabled;

	public AppointmentDelayedMapper(boolean retryEnabled) {
		this.retryEnabled = retryEnabled;
	}

	@Override // ru.f_2
	public final Object apply(Object obj) {
		BookingFeature.Effect effect;
		Appointment appointment = (Appointment) obj;
		j_2.e(appointment, "it");
		// retryEnabled chooses between AddedToWaitingList and Booked as the first effect.
		if (this.retryEnabled) {
			effect = new BookingFeature.Effect.AddedToWaitingList(appointment);
		} else {
			effect = new BookingFeature.Effect.Booked(appointment);
		}
		z_2 effectHolder = new z_2(effect);
		// AppointmentCreated always follows the status effect. It is the holder given the 1-second
		// argument, so the two effects are built separately.
		z_2 effectHolder2 = new z_2(new BookingFeature.Effect.AppointmentCreated(appointment));
		return nu.j_2.k(effectHolder, effectHolder2.n(1L, TimeUnit.SECONDS));
	}
}
