/*
 * Supplies the view-level connections for the choose-time screen when invoked with a Binder.
 * Feature state is mapped onto the view. Each view event is sent three ways: mapped into the
 * feature, mapped and passed to WishMapper.INSTANCE, and unmapped to the interactor's
 * viewEventConsumer.
 */
package app.choosetime;

import app.schedule.mapping.ScheduleEventMapper;
import app.schedule.mapping.ScheduleStateMapper;
import app.wish.WishMapper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

public final class ChooseTimeStreamsBinder extends Lambda implements Function1 {
    public final ChooseTimeInteractor interactor;
    public final AppointmentContract view;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Binder lifecycleBuilder = (Binder) obj;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        // ScheduleStateMapper turns ReviewFlow state into the form the AppointmentContract view
        // accepts.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.interactor.feature, this.view), ScheduleStateMapper.INSTANCE));
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.view, this.interactor.feature), ScheduleEventMapper.INSTANCE));
        lifecycleBuilder.bind(ConnectionKt.using(new Pair(this.view, WishMapper.INSTANCE), ScheduleEventMapper.INSTANCE));
        // Raw events also reach viewEventConsumer, whatever the mappers above keep or drop.
        lifecycleBuilder.bind(new Pair(this.view, this.interactor.viewEventConsumer));
        return Unit.INSTANCE;
    }

    public ChooseTimeStreamsBinder(ChooseTimeInteractor chooseTimeInteractor, AppointmentContract appointmentContract) {
        super(1);
        this.interactor = chooseTimeInteractor;
        this.view = appointmentContract;
    }
}
