/*
 * Binder block that runs for the view's start-to-stop span. It links feature state to the view,
 * view events to the feature and to ViewEventHandler, and the interactor's input to its actions
 * consumer.
 */
package app.addcard;

import com.badoo.mvicore.binder.ConnectionKt;

import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.addcard.bindings.ViewEventBinding;
import app.addcard.bindings.ViewEventHandlerBinding;
import app.addcard.bindings.ViewStateBinding;
import events2.ViewEventHandler;
import com.badoo.mvicore.binder.Binder;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStartStopBlock extends Lambda implements Function1 {

    public final AddNewCardInteractor interactor;
    public final AddNewCardView view;

    @Override
    public Object invoke(Object o) {
        Binder it = (Binder) o;
        Intrinsics.checkNotNullParameter(it, "$this$startStop");

        AddNewCardFeature feature = interactor.feature;
        // The view renders feature state through ViewStateBinding.
        it.bind(ConnectionKt.using(
            new Pair<>(feature, view),
            ViewStateBinding.INSTANCE
        ));

        // View events reach the feature as inputs through ViewEventBinding.
        it.bind(ConnectionKt.using(
            new Pair<>(view, interactor.feature),
            ViewEventBinding.INSTANCE
        ));

        it.bind(ConnectionKt.using(
            new Pair<>(view, ViewEventHandler.INSTANCE),
            ViewEventHandlerBinding.INSTANCE
        ));

        // There is no transformer here, so input reaches actions unchanged; the feature gets the
        // same input through the create-to-destroy binding in the interactor.
        it.bind(new Pair<>(interactor.input, interactor.actions));

        return Unit.INSTANCE;
    }

    public ViewStartStopBlock(AddNewCardInteractor interactor, AddNewCardView view) {
        // Declares an arity of one to the Lambda base.
        super(1);
        this.interactor = interactor;
        this.view = view;
    }
}
