/*
 * Each time it is invoked with a Binder, builds the stream connections between the booking
 * interactor and its ChooseLocationModel view. Feature state flows to the view, and view events
 * flow back into the feature, into the global EventSink and into the overlay relay. Outside
 * sources feed the interactor too: activity results, a Google Pay check and the auth feature. The
 * connections live on the Binder it receives, so the caller sets how long they last.
 */
package app.booking;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import io.reactivex.internal.operators.single.SingleCreate;

import app.booking.mapping.BookingEventMapper;
import app.booking.mapping.BookingInputActionMapper;
import app.booking.mapping.BookingStateMapper;
import app.navigation.factories.MultiActionHandler;
import com.privovik.squire.data.GooglePayService;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.events.EventSink;

import java.util.Objects;

public final class BookingStreamsBinder extends Lambda implements Function1 {
    public final BookingInteractor interactor;
    public final ChooseLocationModel view;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Binder lifecycleBuilder = (Binder) obj;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        // State reaches the view through BookingStateMapper, while the next bind feeds the
        // feature, unmapped, into bookingOutputRelay.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.interactor.feature, this.view), BookingStateMapper.INSTANCE));
        BookingInteractor bookingInteractor = this.interactor;
        lifecycleBuilder.bind(new Pair(bookingInteractor.feature, bookingInteractor.bookingOutputRelay));
        // The same view output is bound three times: mapped into the feature, mapped into
        // EventSink, and unmapped into overlayRelay. Each view event can therefore reach all
        // three.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.view, this.interactor.feature), BookingEventMapper.INSTANCE));
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.view, EventSink.INSTANCE), BookingInputActionMapper.INSTANCE));
        lifecycleBuilder.bind(new Pair(this.view, this.interactor.overlayRelay));
        BookingInteractor bookingInteractor2 = this.interactor;
        // The live state of activity results is pushed into featureStateRelay unmapped.
        lifecycleBuilder.bind(new Pair(bookingInteractor2.activityResult.liveState(), bookingInteractor2.featureStateRelay));
        BookingInteractor bookingInteractor3 = this.interactor;
        GooglePayService googlePayService = bookingInteractor3.googlePayService;
        // Throws here, before the Google Pay source is built, if the interactor holds no service.
        Objects.requireNonNull(googlePayService);
        // A new Single is created on every invocation, and SingleCreate runs its source only once
        // the Binder subscribes. Its single result is then forwarded to loadingRelay.
        lifecycleBuilder.bind(new Pair(new SingleCreate(new MultiActionHandler(googlePayService, 2)).toObservable(), bookingInteractor3.loadingRelay));
        // Auth state also drives the booking feature, mapped by AuthStateMapper.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.interactor.authFeature, this.interactor.feature), AuthStateMapper.INSTANCE));
        return Unit.INSTANCE;
    }

    public BookingStreamsBinder(BookingInteractor bookingInteractor, ChooseLocationModel chooseLocationModel) {
        super(1);
        this.interactor = bookingInteractor;
        this.view = chooseLocationModel;
    }
}
