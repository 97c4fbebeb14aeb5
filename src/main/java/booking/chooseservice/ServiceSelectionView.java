package booking.chooseservice;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** The service selection view's event source: its controls (e.g. the retry tap) feed this relay. */
public class ServiceSelectionView implements ObservableSource<ServiceSelectionEvents> {

    public final PublishRelay<ServiceSelectionEvents> events = PublishRelay.create();

    @Override
    public void subscribe(Observer<? super ServiceSelectionEvents> observer) {
        events.subscribe(observer);
    }
}
