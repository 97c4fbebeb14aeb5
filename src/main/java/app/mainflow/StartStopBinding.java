/*
 * Bindings that run while the flow's view is started. Feature state is mapped onto the view,
 * feature news onto the view's navigation events, and view actions into the feature. View actions
 * also go to the menu handler and the interactor's menu listener, so each action reaches three
 * consumers.
 */
package app.mainflow;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import app.mainflow2.ActionEventIgnorer;
import app.mainflow2.NewsToActionMapper;
import app.mainflow2.StateToViewStateMapper;
import app.mapper.AppMappers;
import app.menu.MenuActionHandler;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartStopBinding extends Lambda implements Function1 {
    public final MainFlowInteractor interactor;
    public final MainFlowContract2 view;

    public StartStopBinding(MainFlowInteractor mainFlowInteractor, MainFlowContract2 mainFlowContract2) {
        super(1);
        this.interactor = mainFlowInteractor;
        this.view = mainFlowContract2;
    }

    @Override
    public Object invoke(Object obj) {
        Binder lifecycleBuilder = (Binder) obj;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), StateToViewStateMapper.INSTANCE));
        // News becomes view navigation events through NewsToActionMapper, which lets the feature
        // drive the view beyond its state.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature.getNews(), this.view.getNavigationEvents()), NewsToActionMapper.INSTANCE));
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.view, this.interactor.feature), ActionEventIgnorer.INSTANCE));
        // These two take the view's actions unmapped, alongside the feature connection above.
        lifecycleBuilder.bind(new Pair<>(this.view, MenuActionHandler.INSTANCE));
        lifecycleBuilder.bind(new Pair<>(this.view, this.interactor.menuListener));
        return Unit.INSTANCE;
    }
}
