package lanmetec;

import binders.LifecycleBuilder;

import app.mapper.AppMappers;

import functions.Function1;

import app.booking.recurring.RecurringStateMapper;

import runtime.Lambda;

import stdlib.core.Pair;
import stdlib.core.Unit;

/**
 * Binds the view and the feature for one start-stop cycle of the view lifecycle.
 */
public final class StartStopAction extends Lambda implements Function1<LifecycleBuilder, Unit> {
    public final LanmeTecInteractor interactor;
    public final LanmeTecView view;

    @Override // functions.Function1
    public Unit invoke(LifecycleBuilder lifecycleBuilder) {
        // Feature state is mapped into view models pushed to the view; the next line feeds view
        // events back into the feature.
        lifecycleBuilder.bindMapped(AppMappers.map(new Pair<>(this.interactor.feature, this.view), RecurringStateMapper.INSTANCE));
        lifecycleBuilder.bindPair(new Pair<>(this.view, this.interactor.feature));
        return Unit.INSTANCE;
    }

    public StartStopAction(LanmeTecInteractor lanmeTecInteractor, LanmeTecView lanmeTecView) {
        super(1);
        this.interactor = lanmeTecInteractor;
        this.view = lanmeTecView;
    }
}
