/*
 * Binds the view to the sign-in feature through the given Binder. Feature state flows through
 * SignInStateMapper into the view, and the view's events go into the feature.
 */
package raldafen;

import com.badoo.mvicore.binder.ConnectionKt;

import app.signin3.SignInStateMapper;
import com.badoo.mvicore.binder.Binder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartStopAction extends Lambda<Unit> implements Function1<Binder, Unit> {
    public final RaldaFenInteractor interactor;
    public final RaldaFenView view;

    public StartStopAction(RaldaFenInteractor interactor, RaldaFenView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Unit invoke(Binder lifecycle) {
        lifecycle.bind(ConnectionKt.using(new Pair<>(interactor.feature, view), SignInStateMapper.INSTANCE));
        // No mapper here, so the view's events reach the feature unchanged.
        lifecycle.bind(new Pair<>(view, interactor.feature));
        return Unit.INSTANCE;
    }
}
