/*
 * Connects the choose-time ReviewFlow feature to the parent flow and to its view at two lifecycle
 * levels. On attach, it binds feature news to the output consumer and parent input to the feature,
 * both through schedule mappers, on the rib lifecycle. When the view is created, it hands the view
 * and this interactor to ChooseTimeStreamsBinder on the view lifecycle. viewEventConsumer is a
 * field so that binder can route raw view events to it.
 */
package app.choosetime;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.feature.handlers.FeatureEffectHandler;
import app.schedule.mapping.ScheduleInputMapper;
import app.schedule.mapping.ScheduleNewsMapper;
import app.choosetime.ReviewFlow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import app.ui.util.ComposeUtils;

public final class ChooseTimeInteractor extends Interactor {
    public static final int INITIAL_STATE = 0;
    public final ObservableSource<ChooseTimeContract.Input> input;
    public final Consumer<ChooseTimeContract.Output> output;
    public final ReviewFlow feature;
    /**
     * Built during field initialisation with this interactor passed in, before the constructor
     * body assigns input, output and feature.
     */
    public final Consumer<AppointmentContract.Event> viewEventConsumer = new FeatureEffectHandler(this, 8);

    public ChooseTimeInteractor(BuildParams<ChooseTimeContract.Mode> buildParams, ObservableSource<ChooseTimeContract.Input> observable, Consumer<ChooseTimeContract.Output> relay, ReviewFlow reviewFlow) {
        super(buildParams, reviewFlow);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(observable, "input");
        Intrinsics.checkNotNullParameter(relay, "output");
        Intrinsics.checkNotNullParameter(reviewFlow, "feature");
        this.input = observable;
        this.output = relay;
        this.feature = reviewFlow;
    }

    @Override // q7.d_2
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // A local class, so it can reach the outer interactor's feature, input and output through
        // ChooseTimeInteractor.this.
        class LifecycleBinder extends Lambda implements Function1 {
            public LifecycleBinder() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                Binder lifecycleBuilder = (Binder) obj;
                Intrinsics.checkNotNullParameter(lifecycleBuilder, "$this$createDestroy");
                lifecycleBuilder.bind(ConnectionKt.using(new Pair(ChooseTimeInteractor.this.feature.getNews(), ChooseTimeInteractor.this.output), ScheduleNewsMapper.INSTANCE));
                lifecycleBuilder.bind(ConnectionKt.using(new Pair(ChooseTimeInteractor.this.input, ChooseTimeInteractor.this.feature), ScheduleInputMapper.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        // Bound against the rib lifecycle rather than a view lifecycle, so these two connections
        // do not depend on a view being present.
        ComposeUtils.bindCreateDestroy(ribLifecycle, new LifecycleBinder());
    }

    @Override // q7.d_2
    public void onViewCreated(RibView ribView, Lifecycle viewLifecycle) {
        // The view is cast to AppointmentContract; any other RibView type fails here with
        // ClassCastException.
        AppointmentContract appointmentContract = (AppointmentContract) ribView;
        Intrinsics.checkNotNullParameter(appointmentContract, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // View-level bindings go on viewLifecycle, kept apart from the rib-level ones made in
        // onAttach.
        ComposeUtils.bindStartStop(viewLifecycle, new ChooseTimeStreamsBinder(this, appointmentContract));
    }
}
