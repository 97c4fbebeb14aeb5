package raldafen;

import app.mapper.w_2;

import android.os.Bundle;

import androidx.lifecycle.q_2;

import app.signin.SignInFeature;

import app.signin3.NewsToEventMapper;
import app.signin3.NullOutputMapper;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;

import nu.m_2;

public final class RaldaFenInteractor extends q7.d_2 {
    public final m_2<RaldaFenRoute> input;
    public final ru.e_2<RaldaFenState> output;
    public final SignInFeature feature;

    public RaldaFenInteractor(
                                 r7.b_2<RaldaFenBuildParams> buildParams,
                                 m_2<RaldaFenRoute> input,
                                 ru.e_2<RaldaFenState> output,
                                 SignInFeature feature) {
        // The feature goes to the super constructor and is also kept here for the bindings.
        super(buildParams, feature);
        this.input = input;
        this.output = output;
        this.feature = feature;
    }

    @Override
    public void f(q_2 ribLifecycle, Bundle savedInstanceState) {
        // Both bindings are tied to ribLifecycle. The first sends feature news, mapped by
        // NewsToEventMapper, to output; the second sends input routes into the feature.
        e.c_2.g(ribLifecycle, binder -> {
            f7.b_2 lifecycle = (f7.b_2) binder;
            lifecycle.b(w_2.R(new uv.k_2<>(feature.news, output), NewsToEventMapper.INSTANCE));
            lifecycle.b(w_2.R(new uv.k_2<>(input, feature), NullOutputMapper.INSTANCE));
            return uv.q_2.a;
        });
    }

    @Override
    public void g(d8.a_2 view, q_2 viewLifecycle) {
        // View bindings go on viewLifecycle through StartStopAction, kept apart from the rib-level
        // bindings.
        e.c_2.w(viewLifecycle, new StartStopAction(this, (RaldaFenView) view));
    }

}
