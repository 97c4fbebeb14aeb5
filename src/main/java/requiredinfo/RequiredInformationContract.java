package requiredinfo;

import android.view.ViewGroup;

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import com.badoo.ribs.core.view.RibView;
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** The view of the required-information form: it emits the feature's wishes and shows its state. */
public interface RequiredInformationContract extends RibView, ObservableSource<RequiredInformationFeature.Wish>,
        Consumer<RequiredInformationState.Loaded> {

    /** How the screen is made: its view factory and its transitions. */
    final class Customization {
        public final Function1<Object, Function1<ViewGroup, RequiredInformationContract>> viewFactory;
        public final TransitionHandler routerDeps;

        public Customization(Function1<Object, Function1<ViewGroup, RequiredInformationContract>> viewFactory,
                             TransitionHandler routerDeps) {
            this.viewFactory = viewFactory;
            this.routerDeps = routerDeps;
        }

        /** Defaults: the rib_required_information view and no transitions. */
        @SuppressWarnings("unchecked")
        public Customization(Object viewFactory, Object routerDeps, int mask, Object marker) {
            this(dependencies -> (Function1<ViewGroup, RequiredInformationContract>) (Function1<?, ?>) RequiredInformationBinder.Instance, null);
        }
    }
}
