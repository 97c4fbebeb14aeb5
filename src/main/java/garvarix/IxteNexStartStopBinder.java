package garvarix;

import app.ixtenex.IxteNexStateMapper;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import stdlib.core.Pair;
import stdlib.core.Unit;

/**
 * View bindings run under the view lifecycle (receiver named startStop), created in
 * IxteNexInteractor.g.
 */
public final class IxteNexStartStopBinder extends Lambda implements Function1 {

    public IxteNexStartStopBinder(IxteNexInteractor interactor, IxteNexView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    public final IxteNexInteractor interactor;
    public final IxteNexView view;

    @Override
    public Object invoke(Object o) {
        f7.b_2 receiver = (f7.b_2)o;
        Intrinsics.checkNotNullParameter(receiver, "$this$startStop");
        // Feature state reaches the view only through IxteNexStateMapper.
        receiver.b(a1.w_2.R(new Pair<>(interactor.feature, view), IxteNexStateMapper.INSTANCE));
        // Each view event goes to three consumers: the feature, featureEvents and analytics.
        receiver.c(new Pair<>(view, interactor.feature));
        receiver.c(new Pair<>(view, interactor.featureEvents));
        receiver.c(new Pair<>(view, interactor.analytics));
        return Unit.INSTANCE;
    }
}
