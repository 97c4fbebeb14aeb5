/*
 * Wires the add-tip screen while its view is started. Feature state goes to the view through
 * StateMapper, view events go to the feature through FeatureEventMapper, and view events go to
 * ViewEventConsumer through ViewEventMapper. The interactor's input stream also feeds its state
 * relay.
 */
package app.addtip;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;


import events.ViewEventConsumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mapper.FeatureEventMapper;
import mapper.StateMapper;
import mapper.ViewEventMapper;

public final class AddTipAttachAction extends Lambda implements Function1 {
    public final AddTipInteractor interactor;
    public final AddTipView view;

    public AddTipAttachAction(AddTipInteractor interactorVar, AddTipView addTipView) {
        super(1);
        this.interactor = interactorVar;
        this.view = addTipView;
    }

    @Override
    public Object invoke(Object obj) {
        Binder startStop = (Binder) obj;
        Intrinsics.checkNotNullParameter(startStop, "$this$startStop");
        startStop.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), StateMapper.INSTANCE));
        startStop.bind(ConnectionKt.using(new Pair<>(this.view, this.interactor.feature), FeatureEventMapper.INSTANCE));
        startStop.bind(ConnectionKt.using(new Pair<>(this.view, ViewEventConsumer.INSTANCE), ViewEventMapper.INSTANCE));
        // This binding has no mapper, so each AddTipInput reaches stateRelay unchanged; that relay
        // is the kind 0 handler, which closes the view on Cancel.
        startStop.bind(new Pair<>(this.interactor.inputRelay, this.interactor.stateRelay));
        return Unit.INSTANCE;
    }
}
