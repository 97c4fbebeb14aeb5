package app.reschedule;

import app.mapper.w_2;

import app.addtip.AddTipEventHandler;
import app.auth.actions.ActionConsumer;
import app.choosetime.ChooseTimeContract;
import app.feature.handlers.DispatchingConsumer;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.appointment_details_flow.reschedule.feature.RescheduleFeature;

import fw.Function1;

import gw.Intrinsics;
import gw.Lambda;

import mappers.FeatureToOutput;
import mappers.InputToFeature;

import stdlib.core.Pair;
import stdlib.core.Unit;

/**
 * Connects the feature to the parent's input and output, the choose-time child's relays and the
 * view.
 */
public final class RescheduleInteractor extends q7.d_2 {
    public static final int DEFAULT_STATE = 0;
    public final RescheduleFeature feature;
    public final nu.m_2<RescheduleContract.Input> input;
    public final ru.e_2<RescheduleContract.Input> inputRelay;
    public final ru.e_2<RescheduleContract.Outcome> output;
    /**
     * Created at field initialisation, so it exists before the constructor body runs and before
     * any RescheduleComponent reads it.
     */
    public final ks.b_2<ChooseTimeContract.Input> routerInputs = new ks.b_2<>();
    public final ru.e_2<ChooseTimeContract.Output> routerOutputs;
    public final ru.e_2<RescheduleViewModel.RescheduleAction> viewEvents;

    public RescheduleInteractor(r7.b_2 buildParams, nu.m_2<RescheduleContract.Input> input, ru.e_2<RescheduleContract.Outcome> relay, RescheduleFeature rescheduleFeature) {
        super(buildParams, rescheduleFeature);
        Intrinsics.e(buildParams, "buildParams");
        Intrinsics.e(input, "input");
        Intrinsics.e(relay, "output");
        Intrinsics.e(rescheduleFeature, "feature");
        // These fields are set before the consumers below are built, since those consumers receive
        // this.
        this.input = input;
        this.output = relay;
        this.feature = rescheduleFeature;
        this.inputRelay = new DispatchingConsumer(this, 3);
        this.routerOutputs = new ActionConsumer(this, 4);
        this.viewEvents = new AddTipEventHandler(this, 1);
    }

    @Override
    public void f(Lifecycle lifecycle, Bundle bundle) {
        Intrinsics.e(lifecycle, "ribLifecycle");
        // Bindings that live from creation to destruction of the RIB.
        final class CreateDestroyBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                f7.b_2 binder = (f7.b_2) o;
                Intrinsics.e(binder, "$this$createDestroy");
                RescheduleInteractor interactor = RescheduleInteractor.this;
                // Feature news go to the parent's output through FeatureToOutput.
                jv.b_2 news = interactor.feature.q;
                ru.e_2 output = interactor.output;
                binder.b(w_2.R(new Pair<>(news, output), FeatureToOutput.INSTANCE));
                nu.m_2 input = interactor.input;
                RescheduleFeature feature = interactor.feature;
                // Parent input drives the feature through InputToFeature.
                binder.b(w_2.R(new Pair<>(input, feature), InputToFeature.INSTANCE));
                ru.e_2 inputRelay = interactor.inputRelay;
                // The same input also reaches inputRelay, so each input goes both to the feature
                // and to this consumer.
                binder.c(new Pair<>(input, inputRelay));
                return Unit.INSTANCE;
            }

            CreateDestroyBindings() {
                super(1);
            }
        }
        e.c_2.createDestroy(lifecycle, new CreateDestroyBindings());
    }

    @Override
    public void g(d8.a_2 ribView, Lifecycle lifecycle) {
        RescheduleViewModel rescheduleViewModel = (RescheduleViewModel) ribView;
        Intrinsics.e(rescheduleViewModel, "view");
        Intrinsics.e(lifecycle, "viewLifecycle");
        // View bindings are redone on every start and dropped on every stop; see
        // ViewBindingsBlock.
        e.c_2.startStop(lifecycle, new ViewBindingsBlock(this, rescheduleViewModel));
    }
}
