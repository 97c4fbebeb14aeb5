/*
 * A consumer with two separate behaviours chosen by variant, where first and second hold the
 * captured values that each behaviour casts. Variant 0 runs with a new appointment and, when the
 * booking state holds a consent result, sends the customer's email and phone promotional choices
 * to the consent API as a fire-and-forget call. Any other variant is a cell click handler that
 * posts AppointmentClicked for its captured appointment to the holder's event stream.
 */
package booking.consent;

import app.navigation.factories.PredicateFactory2;

import appointments.AppointmentsView;
import appointments.SecondaryCellHolder;

import com.privovik.entities.Appointment;
import com.privovik.entities.Shop;
import com.privovik.squire.data.features.consent.Consent;
import com.privovik.squire.data.features.consent.ConsentRepository;
import com.privovik.squire.data.network.requests.ModifyConsentRequest;
import com.privovik.squire.ribs.booking_flow.booking.feature.BookingFeature;
import com.privovik.squire.ribs.booking_flow.marketing_consent.ConsentResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.EmptyCompletableObserver;

import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class ConsentUpdater implements Consumer {
	public final int variant;
	public final Object first;
	public final Object second;

	/**
	 * The argument order must match variant, or the casts in accept fail: for 0, first is the
	 * booking State and second the WishActor; otherwise first is the SecondaryCellHolder and
	 * second the Appointment.
	 */
	public ConsentUpdater(Object obj, Object obj2, int i) {
		this.variant = i;
		this.first = obj;
		this.second = obj2;
	}

	@Override // ru.e_2
	public final void accept(Object obj) {
		switch (this.variant) {
			case 0:
				BookingFeature.State state = (BookingFeature.State) this.first;
				BookingFeature.WishActor actor = (BookingFeature.WishActor) this.second;
				Appointment appointment = (Appointment) obj;
				Intrinsics.checkNotNullParameter(state, "$state");
				Intrinsics.checkNotNullParameter(actor, "this$0");
				// Sends the marketing consent choice once the appointment exists
				if (state.getConsentResult() != null) {
					Intrinsics.checkNotNullExpressionValue(appointment, "it");
					ConsentRepository consentRepository = actor.consentRepository;
					Shop shop = state.getShop();
					String id = shop == null ? null : shop.getId();
					if (id == null) {
						id = "";
					}
					// The customer id comes from the appointment first and, if that is null, from
					// the consent stored in the state; when neither has one, an empty string is
					// sent, just as the shop id falls back to one when there is no shop or id.
					String customerId = appointment.getCustomerId();
					if (customerId == null) {
						Consent consent = state.getConsent();
						customerId = consent == null ? null : consent.getCustomerId();
						if (customerId == null) {
							customerId = "";
						}
					}
					ConsentResult consentResult = state.getConsentResult();
					Boolean bool = consentResult == null ? null : consentResult.phoneAgreed;
					Objects.requireNonNull(consentRepository);
					// Each agreement flag is passed on as the Boolean the consent result holds,
					// which may be null.
					ModifyConsentRequest request = new ModifyConsentRequest(new ModifyConsentRequest.Promotional(consentResult == null ? null : consentResult.emailAgreed, bool));
					Completable call = consentRepository.getApi().updateConsent(customerId, id, request);
					PredicateFactory2 errorPredicate = PredicateFactory2.errorPredicate;
					Objects.requireNonNull(call);
					// Errors that errorPredicate accepts complete the call instead of failing it;
					// the request runs on the IO scheduler and its completion is observed on the
					// Android main thread.
					Completable subscribed = new CompletableOnErrorComplete(call, errorPredicate).subscribeOn(Schedulers.io());
					Scheduler mainThread = AndroidSchedulers.mainThread();
					// An EmptyCompletableObserver is the subscriber, so nothing here waits for or
					// reacts to completion.
					new CompletableObserveOn(subscribed, mainThread).subscribe(new EmptyCompletableObserver());
					return;
				}
				return;
			default:
				SecondaryCellHolder holder = (SecondaryCellHolder) this.first;
				Appointment appointment2 = (Appointment) this.second;
				int i = SecondaryCellHolder.VIEW_TYPE;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				Intrinsics.checkNotNullParameter(appointment2, "$appointment");
				holder.eventsStream.accept(new AppointmentsView.Action.AppointmentClicked(appointment2));
				return;
		}
	}
}
