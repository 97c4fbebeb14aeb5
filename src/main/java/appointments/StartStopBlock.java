/*
 * Binds the appointments feature, the view and the interactor's action handler to each other on a
 * start/stop binder. The binder receiver is the single argument, and the four connections are
 * registered on it in turn. It returns Unit because only the side effect matters.
 */
package appointments;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsInteractor;

import app.mapper.AppMappers;

import events.ViewEventConsumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.appointments.mappers.AppointmentEventMapper;
import app.appointments.mappers.AppointmentStateMapper;

public final class StartStopBlock extends Lambda implements Function1 {
    public StartStopBlock(AppointmentsInteractor interactor, AppointmentsView appointmentsView) {
        super(1);
        this.interactor = interactor;
        this.view = appointmentsView;
    }
    public final AppointmentsInteractor interactor;
    public final AppointmentsView view;

    @Override
    public Object invoke(Object obj) {
        Binder startStop = (Binder) obj;
        Intrinsics.checkNotNullParameter(startStop, "$this$startStop");
        // Feature state goes to the view after AppointmentStateMapper turns it into the value the
        // view accepts.
        startStop.bind(ConnectionKt.using(new Pair(interactor.feature, view), AppointmentStateMapper.INSTANCE));
        // View actions go back to the feature after AppointmentEventMapper turns them into feature
        // input.
        startStop.bind(ConnectionKt.using(new Pair(view, interactor.feature), AppointmentEventMapper.INSTANCE));
        // Each view action goes both to the ViewEventConsumer and to the interactor's action
        // handler.
        // The card's actions have no ViewEventConsumer event, so none passes to it.
        startStop.bind(ConnectionKt.using(new Pair(view, ViewEventConsumer.INSTANCE), (Function1) action -> null));
        // This connection has no mapper, so the interactor's handler receives each view action
        // unchanged.
        startStop.bind(new Pair(view, interactor.actionHandler));
        return Unit.INSTANCE;
    }
}
