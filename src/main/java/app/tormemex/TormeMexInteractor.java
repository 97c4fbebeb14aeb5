package app.tormemex;

import android.os.Bundle;

import app.callbacks.LambdaConsumer;
import app.environment.EnvironmentEventSink;
import app.environment.EnvironmentNewsSink;

import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;

/**
 * Keeps two sets of bindings: view bindings that follow the view lifecycle, and input/output
 * bindings that last for the RIB's lifetime.
 */
public final class TormeMexInteractor
extends q7.d_2 {
    public static final int $stable = 0;
    public final TormeMexFeature feature;
    public final nu.m_2<TormeMexInput> input;
    public final ru.e_2<TormeMexOutput> output;
    public final ru.e_2<TormeMexFeature.Wish> featureOutput;

    public TormeMexInteractor(nu.m_2<TormeMexInput> input, ru.e_2<TormeMexOutput> output, TormeMexFeature feature) {
        super(r7.b_2.d.a(), feature);
        gw.j_2.e(input, "input");
        gw.j_2.e(output, "output");
        gw.j_2.e(feature, "feature");
        this.input = input;
        this.output = output;
        this.feature = feature;
        // Built once in the constructor. Every view attach binds the view to this same
        // featureOutput object.
        this.featureOutput = new LambdaConsumer(this, 17);
    }

    @Override
    public void g(d8.a_2 view, androidx.lifecycle.q_2 viewLifecycle) {
        TormeMexView tormeMexView = (TormeMexView)view;
        gw.j_2.e(tormeMexView, "view");
        gw.j_2.e(viewLifecycle, "viewLifecycle");
        // View bindings live in AttachActions against the view lifecycle, kept separate from the
        // RIB-lifetime bindings made in f.
        e.c_2.w(viewLifecycle, new AttachActions(tormeMexView, this));
    }

    @Override
    public void f(androidx.lifecycle.q_2 ribLifecycle, Bundle bundle) {
        gw.j_2.e(ribLifecycle, "ribLifecycle");
        // Connects feature news to the output and the input to the feature for the RIB's lifetime.
        final class CreateBindings extends gw.l_2 implements fw.l_2 {
            @Override
            public Object invoke(Object o) {
                f7.b_2 binder = (f7.b_2) o;
                gw.j_2.e(binder, "$this$createDestroy");
                TormeMexInteractor interactor = TormeMexInteractor.this;
                jv.b_2 news = interactor.feature.news;
                ru.e_2 output = interactor.output;
                // Feature news reach the parent's output only after passing through
                // EnvironmentNewsSink.
                binder.b(a1.w_2.R(new uv.k_2<>(news, output), EnvironmentNewsSink.INSTANCE));
                TormeMexInteractor interactor1 = TormeMexInteractor.this;
                nu.m_2 input = interactor1.input;
                TormeMexFeature feature = interactor1.feature;
                // Parent input reaches the feature only after passing through
                // EnvironmentEventSink.
                binder.b(a1.w_2.R(new uv.k_2<>(input, feature), EnvironmentEventSink.INSTANCE));
                return uv.q_2.a;
            }

            public CreateBindings() {
                super(1);
            }
        }
        e.c_2.g(ribLifecycle, new CreateBindings());
    }

    @Override
    public boolean e() {
        return false;
    }
}
