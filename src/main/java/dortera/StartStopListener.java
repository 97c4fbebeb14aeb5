/*
 * Block handed to bindStartStop for the view lifecycle: it binds feature state to the view through
 * StateToViewModel, view wishes straight into the feature, and the parent input into the
 * interactor's featureCallback.
 */
package dortera;

import dortera.StateToViewModel;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartStopListener extends Lambda implements Function1 {
    public final DorteRaInteractor interactor;
    public final DorteRaView view;

    public StartStopListener(DorteRaInteractor dorteRaInteractor, DorteRaView dorteRaView) {
        super(1);
        this.interactor = dorteRaInteractor;
        this.view = dorteRaView;
    }

    @Override
    public Object invoke(Object o) {
        Binder lifecycleBuilder = (Binder) o;
        Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$startStop");
        // StateToViewModel turns each feature state into the view model the view renders.
        lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(this.interactor.feature, this.view), StateToViewModel.INSTANCE));
        lifecycleBuilder.bind(new Pair<>(this.view, this.interactor.feature));
        lifecycleBuilder.bind(new Pair<>(this.interactor.input, this.interactor.featureCallback));
        return Unit.INSTANCE;
    }
}
