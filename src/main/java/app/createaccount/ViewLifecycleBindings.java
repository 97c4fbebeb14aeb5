/*
 * Connections made for each created view, active while it is between start and stop. The feature's
 * state is mapped to view models, which the view renders. The view's events go without a mapper to
 * three consumers: the feature, the interactor's action handler and the analytics.
 */
package app.createaccount;

import com.badoo.mvicore.binder.ConnectionKt;

import app.create_account.mapping.CreateAccountStateMapper;
import com.badoo.mvicore.binder.Binder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewLifecycleBindings extends Lambda<Unit> implements Function1<Binder, Unit> {
    public final CreateAccountInteractor interactor;
    public final CreateAccountView view;

    public ViewLifecycleBindings(CreateAccountInteractor interactor, CreateAccountView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Unit invoke(Binder startStop) {
        Intrinsics.checkNotNullParameter(startStop, "$this$startStop");

        // CreateAccountStateMapper turns each feature state into a ViewModel for the view to
        // render.
        startStop.bind(ConnectionKt.using(new Pair<>(interactor.feature, view), CreateAccountStateMapper.INSTANCE));
        startStop.bind(new Pair<>(view, interactor.feature));
        startStop.bind(new Pair<>(view, interactor.actionEvents));
        startStop.bind(new Pair<>(view, interactor.analytics));
        return Unit.INSTANCE;
    }
}
