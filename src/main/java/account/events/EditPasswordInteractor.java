package account.events;

import app.mapper.w_2;

import android.os.Bundle;

import androidx.lifecycle.q_2;

import app.locationsearch.mapping.LocationSearchEventMapper;
import app.locationsearch.mapping.LocationSearchNewsMapper;
import app.settings.password.PasswordStore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import nu.m_2;

import ru.e_2;

public final class EditPasswordInteractor extends q7.d_2 {
    public final m_2<ActivationEvent> input;
    public final e_2<PasswordEvent> output;
    public final PasswordStore feature;

    public EditPasswordInteractor(
        r7.b_2 buildParams,
        m_2<ActivationEvent> input,
        e_2<PasswordEvent> output,
        PasswordStore feature
        ) {
        // The store is passed to super as well as kept in a field, because StartStopAction reads
        // the field directly.
        super(buildParams, feature);
        this.input = input;
        this.output = output;
        this.feature = feature;
    }

    /* Lifecycle Management */

    /* Create-Destroy */

    @Override
    public void f(q_2 ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // These pairings are registered on the rib lifecycle, not on the view lifecycle, so they
        // don't depend on a view being attached.
        e.c_2.g(ribLifecycle, createDestroy -> {
            f7.b_2 binder = (f7.b_2) createDestroy;
            Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
            // Store news flows to the output through LocationSearchNewsMapper.
            binder.b(w_2.R(
                new Pair(feature.q, output),
                LocationSearchNewsMapper.INSTANCE
            ));
            // Input events flow into the store through LocationSearchEventMapper.
            binder.b(w_2.R(
                new Pair(input, feature),
                LocationSearchEventMapper.INSTANCE
            ));
            return Unit.INSTANCE;
        });
    }

    /* Start-Stop */

    @Override
    public void g(d8.a_2 ribView, q_2 viewLifecycle) {
        EditPasswordView view = (EditPasswordView) ribView;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // View bindings use the view lifecycle, so they end when the view goes away even while the
        // rib lives on.
        e.c_2.w(viewLifecycle, new StartStopAction(this, view));
    }
}
