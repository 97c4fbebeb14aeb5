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

/**
 * Connects the feature, the parent's inputs and outputs, and the payment service to the view.
 */
public final class ChooseCardSmallInteractor extends q7.d_2 {

    public final ChooseCardSmallFeature feature;
    public final nu.m_2<ChooseCardSmallContract.ChooseCardSmallInput> input;
    public final ru.e_2<ChooseCardSmallContract.ChooseCardSmallOutput> output;
    public final GooglePayService payService;
    public final ru.e_2<ChooseCardSmallContract.ChooseCardSmallInput> viewModel;
    public final ru.e_2<Boolean> buttonEnabled;
    public final ru.e_2<ChooseCardSmallFeature.Event> cardSelected;
    /**
     * Not final. The builder sets it after the constructor, so it is null during construction.
     */
    public ChooseCardSmallRouter router;
    /**
     * Set only when a view attaches in g, so e must check it for null.
     */
    public VisibilityCallback view;
    public final ru.e_2<AddNewCardContract.Output> routingOutput;

    public ChooseCardSmallInteractor(r7.b_2 buildParams,
                                     nu.m_2<ChooseCardSmallContract.ChooseCardSmallInput> input,
                                     ru.e_2<ChooseCardSmallContract.ChooseCardSmallOutput> output,
                                     ChooseCardSmallFeature feature,
                                     GooglePayService googlePayService) {
        super(buildParams, feature);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(input, "input");
        gw.j_2.e(output, "output");
        gw.j_2.e(feature, "feature");
        gw.j_2.e(googlePayService, "googlePayService");
        this.input = input;
        this.output = output;
        this.feature = feature;
        payService = googlePayService;
        // These consumers are created once here and reused by every binding made in f and in
        // StartStopConfigurer.
        viewModel = new FeatureEffectHandler(this, 6);
        buttonEnabled = new DispatchingConsumer(this, 7);
        cardSelected = new ActionConsumer(this, 12);
        routingOutput = new AddTipEventHandler(this, 7);
    }

    @Override
    public boolean e() {
        VisibilityCallback view = this.view;
        if (view != null) {
            view.onClose();
        }
        return true;
    }

    @Override
    public void f(Lifecycle ribLifecycle, Bundle bundle) {
        gw.j_2.e(ribLifecycle, "ribLifecycle");

        // These bindings follow the node lifecycle passed in, not the view lifecycle, so they keep
        // running while the view is detached.
        class LifecycleBindings extends gw.l_2 implements fw.l_2 {

            LifecycleBindings() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                f7.b_2 builder = (f7.b_2) o;
                gw.j_2.e(builder, "$this$createDestroy");

                // Outputs
                jv.b_2 featureBinding = feature.binding;
                ru.e_2 consumer = output;

                uv.k_2 map = new uv.k_2<>(featureBinding, consumer);
                // The same feature.binding stream feeds two consumers: the parent output through
                // OutputBinding, and cardSelected without mapping.
                builder.b(a1.w_2.R(map, OutputBinding.INSTANCE));

                featureBinding = feature.binding;
                consumer = cardSelected;
                builder.c(new uv.k_2<>(featureBinding, consumer));

                // Inputs
                nu.m_2 input = ChooseCardSmallInteractor.this.input;
                ChooseCardSmallFeature feature = ChooseCardSmallInteractor.this.feature;
                builder.b(a1.w_2.R(new uv.k_2<>(input, feature), InputBinding.INSTANCE));
                GooglePayService service = payService;
                // Throws NullPointerException here, before the binding is built, if no payment
                // service is held.
                Objects.requireNonNull(service);

                ru.e_2<Boolean> enabledConsumer = buttonEnabled;
                // The select button's enabled flag comes from a stream built around the payment
                // service and goes into buttonEnabled.
                nu.j_2 ooo = new bv.a_2<>(new MultiActionHandler(service, 2)).l();

                builder.c(new uv.k_2<>(ooo, enabledConsumer));

                return uv.q_2.a;
            }
        }

        e.c_2.g(ribLifecycle, new LifecycleBindings());
    }

    @Override
    public void g(d8.a_2 viewStateBase, Lifecycle viewLifecycle) {
        ChooseCardSmallView view = (ChooseCardSmallView) viewStateBase;
        gw.j_2.e(view, "view");
        gw.j_2.e(viewLifecycle, "viewLifecycle");
        // Kept so that e can close the overlay later.
        this.view = view;

        // The overlay opens as soon as the view attaches, before the view-lifecycle bindings are
        // set up.
        view.onOpen();
        e.c_2.w(viewLifecycle, new StartStopConfigurer(this, view));
    }

    public static final int INITIAL_STATE = 0;

}
