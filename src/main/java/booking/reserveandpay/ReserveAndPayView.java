/*
 * Holds one event relay shared by both reserve-and-pay forms; each form pushes its events into it,
 * and subscribers to the form receive them.
 */
package booking.reserveandpay;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observer;

/** A reserve-and-pay form whose events go out through one relay. */
public abstract class ReserveAndPayView implements ContactFormContract {
    public final PublishRelay<ContactFormContract.ContactFormEvent> events;

    protected ReserveAndPayView(PublishRelay<ContactFormContract.ContactFormEvent> events) {
        this.events = events;
    }

    @Override
    public void subscribe(Observer<? super ContactFormContract.ContactFormEvent> observer) {
        // A PublishRelay does not replay, so an observer gets only the events accepted after it
        // subscribes.
        events.subscribe(observer);
    }
}
