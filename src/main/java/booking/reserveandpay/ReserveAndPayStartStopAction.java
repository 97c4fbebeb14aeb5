/*
 * When invoked with a Binder, binds the contact form and the reserve-and-pay feature for a view
 * lifecycle span. Feature output goes to the view through StartStopMapper, and view events go to
 * the feature through LoadMapper. View events also go to ReserveAndPayEventNames through the same
 * LoadMapper. New connections are created on every invocation.
 */
package booking.reserveandpay;

import com.privovik.squire.ribs.booking_flow.reserve_and_pay.feature.ReserveAndPayFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import booking.reserveandpay.LoadMapper;
import booking.reserveandpay.StartStopMapper;

import elvolor.analytics.ReserveAndPayEventNames;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

public final class ReserveAndPayStartStopAction extends Lambda implements Function1 {
    public final ReserveAndPayRib rib;
    public final ContactFormContract view;

    @Override
    public Object invoke(Object o) {
        Binder binder = (Binder) o;
        ReserveAndPayFeature feature = rib.feature;
        ContactFormContract view = this.view;
        binder.bind(ConnectionKt.using(new Pair<>(feature, view), StartStopMapper.INSTANCE));
        ContactFormContract source = this.view;
        ReserveAndPayFeature target = rib.feature;
        Pair pair = new Pair<>(source, target);
        LoadMapper loadMapper = LoadMapper.INSTANCE;
        binder.bind(ConnectionKt.using(pair, loadMapper));
        ContactFormContract eventSource = this.view;
        ReserveAndPayEventNames eventNames = ReserveAndPayEventNames.INSTANCE;
        // The LoadMapper instance from the previous connection is reused, so view events for
        // analytics pass through the same mapper as those for the feature.
        binder.bind(ConnectionKt.using(new Pair(eventSource, eventNames), loadMapper));
        return Unit.INSTANCE;
    }

    public ReserveAndPayStartStopAction(ReserveAndPayRib rib, ContactFormContract view) {
        // Arity 1 matches the single Binder argument that invoke casts.
        super(1);
        this.rib = rib;
        this.view = view;
    }
}
