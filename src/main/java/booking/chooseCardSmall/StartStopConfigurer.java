/*
 * Registers the view-level connections on the Binder supplied by bindStartStop. Feature state goes
 * to the view via ViewStateBinding, and view events go to the feature via ViewEventBinding. View
 * events also go to ChooseCardSmallSignal via RoutingBinding, and parent inputs go straight to the
 * interactor's viewModel consumer.
 */
package booking.chooseCardSmall;

import booking.chooseCardSmall.mapper.RoutingBinding;
import booking.chooseCardSmall.mapper.ViewEventBinding;
import booking.chooseCardSmall.mapper.ViewStateBinding;
import booking.chooseCardSmall.signal.ChooseCardSmallSignal;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartStopConfigurer extends Lambda implements Function1 {

    public final ChooseCardSmallInteractor interactor;
    public final ChooseCardSmallView view;

    public StartStopConfigurer(ChooseCardSmallInteractor interactor, ChooseCardSmallView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        Binder builder = (Binder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$startStop");
        // These are bound here rather than in onAttach because one end of each is the view, which
        // exists only after onViewCreated.
        builder.bind(ConnectionKt.using(new Pair(interactor.feature, view), ViewStateBinding.INSTANCE));

        builder.bind(ConnectionKt.using(new Pair(view, interactor.feature), ViewEventBinding.INSTANCE));

        builder.bind(ConnectionKt.using(new Pair(view, ChooseCardSmallSignal.INSTANCE), RoutingBinding.INSTANCE));

        // Parent inputs reach the interactor twice: mapped into the feature in onAttach, and
        // unmapped into viewModel here.
        builder.bind(new Pair<>(interactor.input, interactor.viewModel));
        return Unit.INSTANCE;
    }
}
