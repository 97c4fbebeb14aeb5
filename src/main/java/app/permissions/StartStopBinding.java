/*
 * StartStopBinding receives a Binder and connects four source-and-consumer pairs. View events go
 * to the interactor's result consumer, and the interactor's view models go to the view. Permission
 * requester events go to the requester consumer, and the interactor's inputs go to its input
 * consumer.
 */
package app.permissions;

import com.badoo.mvicore.binder.Binder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Binds the view and interactor streams to each other for the start/stop lifecycle.
public final class StartStopBinding extends Lambda implements Function1 {
    public final PermissionsRib interactor;
    /**
     * This field holds the PermissionsView, which acts both as a source of view events and as a
     * consumer of view models.
     */
    public final PermissionsView router;

    public StartStopBinding(final PermissionsView permissionsRequestRouter, final PermissionsRib permissionsRequestInteractor) {
        super(1);
        router = permissionsRequestRouter;
        interactor = permissionsRequestInteractor;
    }

    @Override
    public Object invoke(Object o) {
        Binder $this$startStop = (Binder) o;
        Intrinsics.checkNotNullParameter($this$startStop, "$this$startStop");

        // Each Pair runs from a source to a consumer; here the view's events feed resultConsumer.
        $this$startStop.bind(new Pair(router, interactor.resultConsumer));
        final PermissionsRib viewModelOwner = interactor;
        final PermissionsView permissionsRequestRouter = router;
        // In this pair the direction is reversed, so the view receives viewModels as its input.
        $this$startStop.bind(new Pair(viewModelOwner.viewModels, permissionsRequestRouter));
        final PermissionsRib requesterOwner = interactor;
        // The requester stream is obtained by passing the interactor to events, and its results go
        // to requesterConsumer.
        final Observable results = requesterOwner.permissionRequester.events(interactor);
        final Consumer requesterConsumer = interactor.requesterConsumer;
        $this$startStop.bind(new Pair(results, requesterConsumer));

        final PermissionsRib inputOwner = interactor;
        final ObservableSource inputs = inputOwner.inputs;
        final Consumer inputConsumer = interactor.inputConsumer;
        // This pair feeds the node's external inputs into the interactor through inputConsumer.
        $this$startStop.bind(new Pair(inputs, inputConsumer));
        return Unit.INSTANCE;
    }
}
