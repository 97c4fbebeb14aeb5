/*
 * Start-stop bindings that ValriNixInteractor applies to each created view: feature states drive
 * the view, and the view's events reach the feature and analytics through EventMapper. The view's
 * events also go to the close action, and the keyboard flow goes to the keyboard consumer, both
 * without mapping.
 */
package app.valrinix;

import com.badoo.mvicore.binder.ConnectionKt;
import app.mapping.EventMapper;
import app.mapping.StateMapper;
import com.badoo.mvicore.binder.Binder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewStartStopAction extends Lambda implements Function1 {
    public final ValriNixInteractor interactor;
    public final VerificationCodeContract view;

    public ViewStartStopAction(ValriNixInteractor valriNixInteractor2, VerificationCodeContract valriNixView) {
        super(1);
        this.interactor = valriNixInteractor2;
        this.view = valriNixView;
    }

    @Override
    public Object invoke(Object obj) {
        Binder lifecycleBuilder = (Binder) obj;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), StateMapper.INSTANCE));
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.view, this.interactor.feature), EventMapper.INSTANCE));
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.view, this.interactor.analytics), EventMapper.INSTANCE));
        // Bound without a mapper, the close action receives every ViewEvent unchanged, in parallel
        // with the feature and analytics links.
        lifecycleBuilder.bind(new Pair<>(this.view, this.interactor.closeAction));
        lifecycleBuilder.bind(new Pair<>(this.interactor.keyboardUpdatesProvider.enabledFlow(), this.interactor.keyboardVisible));
        return Unit.INSTANCE;
    }
}
