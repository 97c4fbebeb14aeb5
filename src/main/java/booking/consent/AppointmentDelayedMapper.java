/*
 * Maps a created appointment to a short stream of booking effects. The first effect is
 * AddedToWaitingList when the flag is set, or Booked when it is not, and AppointmentCreated
 * follows one second later.
 */
package booking.consent;

import io.reactivex.internal.operators.observable.ObservableJust;

import com.privovik.entities.Appointment;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class AppointmentDelayedMapper implements Function {
	public final boolean retryEnabled;

	public AppointmentDelayedMapper(boolean retryEnabled) {
		this.retryEnabled = retryEnabled;
	}

	@Override // ru.f_2
	public final Object apply(Object obj) {
		BookingFeature.Effect effect;
		Appointment appointment = (Appointment) obj;
		Intrinsics.checkNotNullParameter(appointment, "it");
		if (this.retryEnabled) {
			effect = new BookingFeature.Effect.AddedToWaitingList(appointment);
		} else {
			effect = new BookingFeature.Effect.Booked(appointment);
		}
		ObservableJust effectHolder = new ObservableJust(effect);
		ObservableJust effectHolder2 = new ObservableJust(new BookingFeature.Effect.AppointmentCreated(appointment));
		// concat subscribes to the delayed source only after the first one completes, so
		// AppointmentCreated always follows the status effect; by default, delay runs on RxJava's
		// computation scheduler.
		return Observable.concat(effectHolder, effectHolder2.delay(1L, TimeUnit.SECONDS));
	}
}
