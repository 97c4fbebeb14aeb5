package garvarix;

import app.ixtenex.IxteNexStateMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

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
        Binder receiver = (Binder)o;
        Intrinsics.checkNotNullParameter(receiver, "$this$startStop");
        // Feature state reaches the view only through IxteNexStateMapper.
        receiver.bind(ConnectionKt.using(new Pair<>(interactor.feature, view), IxteNexStateMapper.INSTANCE));
        // View events go to the feature and to analytics; the feature's news (the chosen action) to featureEvents.
        receiver.bind(new Pair(view, interactor.feature));
        receiver.bind(new Pair(interactor.feature.getNews(), interactor.featureEvents));
        receiver.bind(new Pair<>(view, interactor.analytics));
        return Unit.INSTANCE;
    }
}
