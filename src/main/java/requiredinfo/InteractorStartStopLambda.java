/*
 * When given a Binder, it adds two connections between the feature and the view: the feature's
 * output is mapped through RequiredInformationStateMapper into the view, and the view's events go
 * straight into the feature. The interactor registers it with the view lifecycle through
 * ComposeUtils.bindStartStop in onViewCreated.
 */
package requiredinfo;

import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.mvicore.binder.Binder;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;
import kotlin.jvm.functions.Function1;
import zenrilor.RequiredInformationStateMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class InteractorStartStopLambda extends Lambda implements Function1 {
    public final RequiredInformationInteractor interactor;
    /**
     * The view passed to onViewCreated; both connections use it.
     */
    public final RequiredInformationContract view;

    @Override
    public Object invoke(Object p1) {
        Binder builder = (Binder) p1;
        Intrinsics.checkNotNullParameter(builder, "$this$startStop");
        RequiredInformationFeature feature = this.interactor.feature;
        RequiredInformationContract view = this.view;
        // Feature to view, with the state mapped into what the view accepts.
        builder.bind(ConnectionKt.using(new Pair<>(feature, view), RequiredInformationStateMapper.INSTANCE));
        RequiredInformationContract view1 = this.view;
        RequiredInformationFeature feature1 = this.interactor.feature;
        // View to feature with no mapper, so the view's events must already be feature wishes.
        builder.bind(new Pair<>(view1, feature1));
        return Unit.INSTANCE;
    }

    public InteractorStartStopLambda(RequiredInformationInteractor interactor, RequiredInformationContract view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }
}
