/*
 * Sets up the bindings that follow the view's lifetime. Feature state passes through
 * RecurringStateMapper into the view, and the view's wishes go straight into the feature. invoke
 * runs on the Binder supplied by the interactor's lifecycle helper.
 */
package lanmetec;

import com.badoo.mvicore.binder.Binder;

import com.badoo.mvicore.binder.ConnectionKt;

import kotlin.jvm.functions.Function1;

import app.booking.recurring.RecurringStateMapper;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

public final class StartStopAction extends Lambda<Unit> implements Function1<Binder, Unit> {
    public final LanmeTecInteractor interactor;
    public final LanmeTecView view;

    @Override // functions.Function1
    public Unit invoke(Binder lifecycleBuilder) {
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), RecurringStateMapper.INSTANCE));
        // No mapper is needed, because the view already emits feature wishes.
        lifecycleBuilder.bind(new Pair<>(this.view, this.interactor.feature));
        return Unit.INSTANCE;
    }

    public StartStopAction(LanmeTecInteractor lanmeTecInteractor, LanmeTecView lanmeTecView) {
        super(1);
        this.interactor = lanmeTecInteractor;
        this.view = lanmeTecView;
    }
}
