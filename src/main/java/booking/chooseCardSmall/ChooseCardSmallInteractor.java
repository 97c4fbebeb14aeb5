/*
 * Business logic of the small card chooser. It holds the feature, the parent's input and output
 * streams and the Google Pay service, and binds them over the node's lifecycle. On create, feature
 * events go both to the parent's output and to cardSelected, parent inputs go into the feature,
 * and a one-shot Google Pay check feeds buttonEnabled. When the view is created it is stored for
 * back handling, opened, and bound on start and stop through StartStopConfigurer. The builder
 * assigns the router after construction.
 */
package booking.chooseCardSmall;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addcard.AddNewCardContract;
import app.addtip.AddTipEventHandler;
import app.auth.actions.ActionConsumer;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.navigation.factories.MultiActionHandler;
import app.ui.VisibilityCallback;
import booking.chooseCardSmall.mapper.InputBinding;
import booking.chooseCardSmall.mapper.OutputBinding;

import com.privovik.squire.data.GooglePayService;
import com.privovik.squire.ribs.booking_flow.choose_card_small.ChooseCardSmallRouter;
import com.privovik.squire.ribs.booking_flow.choose_card_small.feature.ChooseCardSmallFeature;

import java.util.Objects;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.util.ComposeUtils;

public final class ChooseCardSmallInteractor extends Interactor {

    public final ChooseCardSmallFeature feature;
    public final ObservableSource<ChooseCardSmallContract.ChooseCardSmallInput> input;
    public final Consumer<ChooseCardSmallContract.ChooseCardSmallOutput> output;
    public final GooglePayService payService;
    public final Consumer<ChooseCardSmallContract.ChooseCardSmallInput> viewModel;
    public final Consumer<Boolean> buttonEnabled;
    public final Consumer<ChooseCardSmallFeature.Event> cardSelected;
    /**
     * Left null by the constructor; the builder assigns it right after creating the router.
     */
    public ChooseCardSmallRouter router;
    /**
     * Set in onViewCreated; before then it is null, and back presses close nothing.
     */
    public VisibilityCallback view;
    public final Consumer<AddNewCardContract.Output> routingOutput;

    public ChooseCardSmallInteractor(BuildParams buildParams,
                                     ObservableSource<ChooseCardSmallContract.ChooseCardSmallInput> input,
                                     Consumer<ChooseCardSmallContract.ChooseCardSmallOutput> output,
                                     ChooseCardSmallFeature feature,
                                     GooglePayService googlePayService) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(googlePayService, "googlePayService");
        this.input = input;
        this.output = output;
        this.feature = feature;
        payService = googlePayService;
        // These consumers are built once here and referenced by the bindings: viewModel by
        // StartStopConfigurer, buttonEnabled and cardSelected in onAttach, and routingOutput by
        // ChooseCardSmallComponent as the child's output sink.
        viewModel = new FeatureEffectHandler(this, 6);
        buttonEnabled = new DispatchingConsumer(this, 7);
        cardSelected = new ActionConsumer(this, 12);
        routingOutput = new AddTipEventHandler(this, 7);
    }

    @Override
    public boolean handleBackPress() {
        // The back press is reported as consumed whether or not a view is set; closing itself is
        // left to the view's overlay controller.
        VisibilityCallback view = this.view;
        if (view != null) {
            view.onClose();
        }
        return true;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");

        // Receives the Binder supplied by bindCreateDestroy and registers every create-scoped
        // connection on it.
        class LifecycleBindings extends Lambda implements Function1 {

            LifecycleBindings() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Binder builder = (Binder) o;
                Intrinsics.checkNotNullParameter(builder, "$this$createDestroy");

                // Outputs
                PublishSubject featureBinding = feature.binding;
                Consumer consumer = output;

                Pair map = new Pair<>(featureBinding, consumer);
                // Feature events are mapped by OutputBinding before they reach the parent's output
                // consumer.
                builder.bind(ConnectionKt.using(map, OutputBinding.INSTANCE));

                featureBinding = feature.binding;
                consumer = cardSelected;
                // The same feature stream also goes, unmapped, to cardSelected, so each feature
                // event reaches both consumers.
                builder.bind(new Pair(featureBinding, consumer));

                // Inputs
                ObservableSource<ChooseCardSmallContract.ChooseCardSmallInput> input = ChooseCardSmallInteractor.this.input;
                ChooseCardSmallFeature feature = ChooseCardSmallInteractor.this.feature;
                // InputBinding converts each parent input into a value the feature accepts.
                builder.bind(ConnectionKt.using(new Pair<>(input, feature), InputBinding.INSTANCE));
                GooglePayService service = payService;
                Objects.requireNonNull(service);

                Consumer<Boolean> enabledConsumer = buttonEnabled;
                // The SingleCreate wraps a MultiActionHandler over the service; as an Observable
                // it yields one value or an error, and that one value goes to buttonEnabled.
                Observable ooo = new SingleCreate<>(new MultiActionHandler(service, 2)).toObservable();

                builder.bind(new Pair(ooo, enabledConsumer));

                return Unit.INSTANCE;
            }
        }

        ComposeUtils.bindCreateDestroy(ribLifecycle, new LifecycleBindings());
    }

    @Override
    public void onViewCreated(RibView viewStateBase, Lifecycle viewLifecycle) {
        ChooseCardSmallView view = (ChooseCardSmallView) viewStateBase;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // Stored so that handleBackPress can close the overlay later.
        this.view = view;

        // The overlay is opened before the start/stop bindings are set up.
        view.onOpen();
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopConfigurer(this, view));
    }

    public static final int INITIAL_STATE = 0;

}
