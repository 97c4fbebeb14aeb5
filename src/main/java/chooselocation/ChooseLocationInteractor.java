/*
 * Drives the choose-location screen by connecting ChooseLocationFeature to the parent's input and
 * output, to its own view and to the permissions child. onAttach binds the feature's news to the
 * parent output through FeatureNewsToInputMapper, and also to featureEvents. It also binds the
 * parent input to the feature through LocationInputToFeatureMapper, all for the create–destroy
 * span of the RIB lifecycle. onViewCreated adds the view bindings from StartStopBinder for the
 * view's start–stop span. The router is assigned from outside after construction and must be set
 * before getRouter is called.
 */
package chooselocation;

import android.os.Bundle;

import com.privovik.common.external.MapsNavigator;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder;
import chooselocation.ChooseLocationInteractorViewObserver;
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationRouter;
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature;

import app.auth.actions.ActionConsumer;
import app.booking.util.FlagHolder;
import chooselocation.ChildRibOutput;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.chooselocation.FeatureNewsToInputMapper;
import app.chooselocation.LocationInputToFeatureMapper;
import app.permissions.PermissionsInput;
import app.permissions.PermissionsOutput;
import androidx.lifecycle.Lifecycle;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import app.ui.util.ComposeUtils;

public final class ChooseLocationInteractor extends Interactor {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The constructor leaves this null; getRouter throws until someone assigns it.
     */
    public ChooseLocationRouter router;
    public final ObservableSource<ChooseLocationFeatureContract.Input> input;
    public final Consumer<ChooseLocationFeatureContract.Output> output;
    public final ChooseLocationFeature feature;
    public final MapsNavigator mapsNavigator;
    /**
     * A BehaviorRelay replays its latest value to new subscribers, so the permissions child sees
     * the last permission input even if it subscribes late. ChooseLocationDependencies hands it
     * out as that child's states.
     */
    public final BehaviorRelay<PermissionsInput> permissionSubject;
    /**
     * ChooseLocationDependencies exposes permissionResults to the permissions child, and
     * ChooseLocationComponent exposes dependenciesStream to the other child. featureEvents is
     * bound to the feature's news in onAttach.
     */
    public final Consumer<ChooseLocationFeature.News> featureEvents;
    public final Consumer<PermissionsOutput> permissionResults;
    public final Consumer<ChildRibOutput> dependenciesStream;

    public ChooseLocationInteractor(BuildParams<ChooseLocationBuilder.Params> buildParams, ObservableSource<ChooseLocationFeatureContract.Input> input, Consumer<ChooseLocationFeatureContract.Output> output, ChooseLocationFeature feature, MapsNavigator mapsNavigator, FlagHolder shopNameHelper) {
        // The null checks run only after super() returns, so a null argument reaches the base
        // Interactor constructor first.
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(mapsNavigator, "mapsNavigator");
        Intrinsics.checkNotNullParameter(shopNameHelper, "shopNameHelper");
        this.input = input;
        this.output = output;
        this.feature = feature;
        this.mapsNavigator = mapsNavigator;
        this.permissionSubject = BehaviorRelay.create();
        this.featureEvents = new FeatureEffectHandler(this, 7);
        this.permissionResults = new DispatchingConsumer(this, 8);
        this.dependenciesStream = new ActionConsumer(this, 13);
    }

    public final ChooseLocationRouter getRouter() {
        ChooseLocationRouter chooseLocationRouter = this.router;
        if (chooseLocationRouter != null) {
            return chooseLocationRouter;
        }
        // This call always throws, so the following line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    @Override // q7.d_2
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        final class CreateDestroyBlock extends Lambda implements Function1 {
            CreateDestroyBlock() {
                super(1);
            }

            @Override // fw.l_2
            public Object invoke(Object obj) {
                Binder lifecycleBuilder = (Binder) obj;
                Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$createDestroy");
                ChooseLocationInteractor chooseLocationInteractor = ChooseLocationInteractor.this;
                lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(chooseLocationInteractor.feature.getNews(), chooseLocationInteractor.output), FeatureNewsToInputMapper.INSTANCE));
                ChooseLocationInteractor chooseLocationInteractor2 = ChooseLocationInteractor.this;
                // News also goes unmapped to featureEvents, so every news item reaches both the
                // parent output and this screen's own handler.
                lifecycleBuilder.bind(new Pair<>(chooseLocationInteractor2.feature.getNews(), chooseLocationInteractor2.featureEvents));
                ChooseLocationInteractor chooseLocationInteractor3 = ChooseLocationInteractor.this;
                // Parent input is converted to feature wishes; this and the two bindings above
                // start on create and stop on destroy.
                lifecycleBuilder.bind(ConnectionKt.using(new Pair<>(chooseLocationInteractor3.input, chooseLocationInteractor3.feature), LocationInputToFeatureMapper.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBlock());
    }

    @Override // q7.d_2
    public void onViewCreated(RibView ribView, Lifecycle viewLifecycle) {
        ChooseLocationContract chooseLocationContract = (ChooseLocationContract) ribView;
        Intrinsics.checkNotNullParameter(chooseLocationContract, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // StartStopBinder wires state, wishes and news between the view and the feature over the
        // view lifecycle's start–stop span.
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopBinder(this, chooseLocationContract));
        viewLifecycle.addObserver(new ChooseLocationInteractorViewObserver(chooseLocationContract));
    }

    @Override // q7.d_2
    public boolean handleBackPress() {
        ChooseLocationFeature.Wish.HandleBack wish;
        // There are three outcomes. If the state handles back, a HandleBack wish goes to the
        // feature and the press is consumed. Otherwise, during a transition the press is swallowed
        // and logged. Otherwise false lets the parent handle it.
        if (((ChooseLocationFeature.State) this.feature.getState()).handlesBack) {
            wish = ChooseLocationFeature.Wish.HandleBack.INSTANCE;
            this.feature.accept(wish);
            return true;
        } else if (!((ChooseLocationFeature.State) this.feature.getState()).isTransitioning) {
            return false;
        } else {
            Timber.Forest.d("Skipping back press while transitioning");
            return true;
        }
    }
}
