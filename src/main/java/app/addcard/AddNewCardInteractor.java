package app.addcard;

import app.auth.actions.ActionConsumer;

import android.os.Bundle;

import androidx.lifecycle.q_2;

import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardBuildParams;
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature;

import app.mapper.w_2;

import fw.l_2;

import nu.m_2;

import app.addcard.bindings.CardStateBinding;
import app.addcard.bindings.CardVisibilityBinding;
import app.ui.VisibilityCallback;

/**
 * Connects the add-new-card feature to the screen's input, output and view for as long as the node
 * lives.
 */
public final class AddNewCardInteractor
    extends q7.d_2 {

    public static final int INITIAL_STATE = 0;

    public final m_2<AddNewCardContract.Input> input;
    public final ru.e_2<AddNewCardContract.Output> output;
    public final AddNewCardFeature feature;

    /**
     * Set only once a view is attached. Until then, e() has no view to notify.
     */
    public VisibilityCallback userEdited;

    public final ru.e_2<AddNewCardContract.Input> actions;

    public AddNewCardInteractor(
        r7.b_2<AddNewCardBuildParams> buildParams,
        m_2<AddNewCardContract.Input> input,
        ru.e_2<AddNewCardContract.Output> output,
        AddNewCardFeature feature) {

        super(buildParams, feature);

        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(input, "input");
        gw.j_2.e(output, "output");
        gw.j_2.e(feature, "feature");

        this.input = input;
        this.output = output;
        this.feature = feature;
        this.actions = new ActionConsumer(this, 10);
    }

    /**
     * Notifies the attached view's close callback, if there is one, and always returns true.
     */
    @Override
    public boolean e() {
        if (userEdited != null) {
            userEdited.onClose();
        }

        return true;
    }

    @Override
    public void f(q_2 ribLifecycle, Bundle bundle) {
        gw.j_2.e(ribLifecycle, "ribLifecycle");

        // These bindings are added once per lifecycle. feature.q goes to output through
        // CardStateBinding, and input goes to the feature through CardVisibilityBinding.
        e.c_2.g(ribLifecycle, new l_2<f7.b_2, uv.q_2>() {
            @Override
            public uv.q_2 invoke(f7.b_2 it) {
                gw.j_2.e(it, "$this$createDestroy");

                it.b(w_2.R(
                    new uv.k_2<>(feature.q, output),
                    CardStateBinding.INSTANCE
                ));

                it.b(w_2.R(
                    new uv.k_2<>(input, feature),
                    CardVisibilityBinding.INSTANCE
                ));

                return uv.q_2.a;
            }
        });
    }

    @Override
    public void g(d8.a_2 ribView, q_2 viewLifecycle) {
        AddNewCardView view = (AddNewCardView) ribView;
        gw.j_2.e(view, "view");
        gw.j_2.e(viewLifecycle, "viewLifecycle");

        // Kept so that e() can notify this view later. Attaching another view replaces it.
        this.userEdited = view;

        view.bind();

        // View-level bindings are added by ViewStartStopBlock, separately from the ones above.
        e.c_2.w(viewLifecycle, new ViewStartStopBlock(this, view));
    }
}
