/*
 * Connects the add-card feature to the node's input, its output and its view. On attach it binds
 * feature news to the output consumer and the input stream to the feature for the
 * create-to-destroy span. When the view is created it keeps the view as the close callback, binds
 * the view, and binds the view-scoped connections through ViewStartStopBlock for the start-to-stop
 * span. Back presses are routed to that close callback.
 */
package app.addcard;

import app.auth.actions.ActionConsumer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;

import com.badoo.mvicore.binder.ConnectionKt;

import kotlin.jvm.functions.Function1;

import io.reactivex.ObservableSource;

import app.addcard.bindings.CardStateBinding;
import app.addcard.bindings.CardVisibilityBinding;
import app.ui.VisibilityCallback;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.ComposeUtils;

public final class AddNewCardInteractor
    extends Interactor {

    public static final int INITIAL_STATE = 0;

    public final ObservableSource<AddNewCardContract.Input> input;
    public final Consumer<AddNewCardContract.Output> output;
    public final AddNewCardFeature feature;

    /**
     * Set only in onViewCreated and null until then; it holds the view itself.
     */
    public VisibilityCallback userEdited;

    /**
     * Receives the input stream, but only through the start-stop binding in ViewStartStopBlock.
     */
    public final Consumer<AddNewCardContract.Input> actions;

    public AddNewCardInteractor(
        BuildParams<AddNewCardBuildParams> buildParams,
        ObservableSource<AddNewCardContract.Input> input,
        Consumer<AddNewCardContract.Output> output,
        AddNewCardFeature feature) {

        // The feature goes to the superclass as well as being kept in a field for the bindings.
        super(buildParams, feature);

        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");

        this.input = input;
        this.output = output;
        this.feature = feature;
        this.actions = new ActionConsumer(this, 10);
    }

    @Override
    public boolean handleBackPress() {
        // The method returns true in every case, so a back press is consumed even before a view
        // exists, when nothing gets closed.
        if (userEdited != null) {
            userEdited.onClose();
        }

        return true;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");

        // Both bindings below run from create to destroy, whether or not a view exists.
        ComposeUtils.bindCreateDestroy(ribLifecycle, new Function1<Binder, Unit>() {
            @Override
            public Unit invoke(Binder it) {
                Intrinsics.checkNotNullParameter(it, "$this$createDestroy");

                // Feature news, mapped by CardStateBinding, reaches the output consumer.
                it.bind(ConnectionKt.using(
                    new Pair<>(feature.getNews(), output),
                    CardStateBinding.INSTANCE
                ));

                // Input reaches the feature through CardVisibilityBinding; the same input also
                // reaches actions, but only while the view is started.
                it.bind(ConnectionKt.using(
                    new Pair<>(input, feature),
                    CardVisibilityBinding.INSTANCE
                ));

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(RibView ribView, Lifecycle viewLifecycle) {
        // A view of any other type fails here with ClassCastException.
        AddNewCardView view = (AddNewCardView) ribView;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");

        // handleBackPress closes this stored view.
        this.userEdited = view;

        view.bind();

        // ViewStartStopBlock reads feature, input and actions from this interactor, so those
        // fields must be set before the view starts.
        ComposeUtils.bindStartStop(viewLifecycle, new ViewStartStopBlock(this, view));
    }
}
