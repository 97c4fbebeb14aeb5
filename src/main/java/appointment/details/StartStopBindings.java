/*
 * Holds the view bindings that ComposeUtils.bindStartStop attaches to the view lifecycle in
 * AppointmentDetailsInteractor.onViewCreated. They connect the interactor's feature and the
 * CheckoutState view in both directions, and they send view events to the tracker and to the
 * interactor's viewEvents.
 */
package appointment.details;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

import app.analytics.AppointmentDetailsTracker;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.checkout.state.AppointmentStateMapper;
import app.checkout.state.EventActionMapper;

public final class StartStopBindings extends Lambda<Unit> implements Function1<Binder, Unit> {
    public final AppointmentDetailsInteractor interactor;
    public final CheckoutState view;

    public StartStopBindings(AppointmentDetailsInteractor appointmentDetailsInteractor, CheckoutState checkoutState) {
        super(1);
        this.interactor = appointmentDetailsInteractor;
        this.view = checkoutState;
    }

    @Override
    public final Unit invoke(Binder $this$startStop) {
        Intrinsics.checkNotNullParameter($this$startStop, "$this$startStop");
        // Feature state is mapped into view models by AppointmentStateMapper and flows to the
        // view.
        $this$startStop.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), AppointmentStateMapper.INSTANCE));
        // View events go back into the feature through EventActionMapper, which closes the loop
        // with the line above.
        $this$startStop.bind(ConnectionKt.using(new Pair<>(this.view, this.interactor.feature), EventActionMapper.INSTANCE));
        // The same view events are also passed unmapped to the tracker and, on the next line, to
        // viewEvents, so each view event reaches three consumers.
        $this$startStop.bind(new Pair<>(this.view, AppointmentDetailsTracker.INSTANCE));
        $this$startStop.bind(new Pair<>(this.view, this.interactor.viewEvents));
        return Unit.INSTANCE;
    }
}
