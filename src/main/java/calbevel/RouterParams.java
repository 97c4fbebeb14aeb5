package calbevel;

import android.view.ViewGroup;

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler;
import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.CalbeVelRouter;

import kotlin.jvm.functions.Function1;

/** How the second step is made: its view factory and its router's transitions. */
public final class RouterParams {
    public final Function1<Object, Function1<ViewGroup, CalbeVelView>> viewFactory;
    public final TransitionHandler<CalbeVelRouter.Configuration> configuration;

    public RouterParams(Function1<Object, Function1<ViewGroup, CalbeVelView>> viewFactory,
                        TransitionHandler<CalbeVelRouter.Configuration> configuration) {
        this.viewFactory = viewFactory;
        this.configuration = configuration;
    }

    /** Defaults: the create-account second-step view and no transitions. */
    @SuppressWarnings("unchecked")
    public RouterParams(Object viewFactory, Object configuration, int mask, Object marker) {
        this(dependencies -> (Function1<ViewGroup, CalbeVelView>) (Function1<?, ?>) CalbeVelViewInflater.instance, null);
    }
}
