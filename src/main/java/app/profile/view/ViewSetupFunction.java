/*
 * Binds the profile view to ProfileInteractor for the view lifecycle span set up in onViewCreated.
 * Feature state reaches the view through ProfileStateToViewStateMapper, and the view's output goes
 * both to the feature and to the profileEvents consumer.
 */
package app.profile.view;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.profileflow.ProfileStateToViewStateMapper;

public final class ViewSetupFunction extends Lambda<Unit> implements Function1<Binder, Unit> {
    public final ProfileInteractor interactor;
    public final ProfileContract view;

    public ViewSetupFunction(ProfileInteractor interactor, ProfileContract contract) {
        super(1);
        this.interactor = interactor;
        this.view = contract;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Binder lifecycleBuilder) {
        Binder startStop = lifecycleBuilder;
        Intrinsics.checkNotNullParameter(startStop, "$this$startStop");
        startStop.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), ProfileStateToViewStateMapper.INSTANCE));
        // The view's events feed two targets, so each view event can both update the feature and
        // trigger a route.
        startStop.bind(new Pair<>(this.view, this.interactor.feature));
        startStop.bind(new Pair<>(this.view, this.interactor.profileEvents));
        return Unit.INSTANCE;
    }
}
