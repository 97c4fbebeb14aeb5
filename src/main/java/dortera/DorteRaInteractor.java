package dortera;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.addtip.AddTipEventHandler;
import app.ui.VisibilityCallback;

import com.privovik.squire.data.ResourceProvider;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.DorteRaFeature;

import app.ui.util.c_2;

import java.util.List;

import transformers.InputToWish;
import transformers.NewsToOutput;

/**
 * Joins the feature to the parent's input and output streams, and to the attached view.
 */
public final class DorteRaInteractor extends q7.d_2 {
    public static final int $stable = 0;
    public final DorteRaFeature feature;
    public final nu.m_2<DorteRaContract.PromptsInput> input;
    public final ru.e_2<DorteRaContract.PromptsOutput> output;
    public VisibilityCallback activeView;
    public final ru.e_2<DorteRaContract.PromptsInput> featureCallback;

    public DorteRaInteractor(r7.b_2<List<AgreementPrompt>> buildParams, nu.m_2<DorteRaContract.PromptsInput> input, ru.e_2<DorteRaContract.PromptsOutput> output, DorteRaFeature feature, ResourceProvider resourceProvider) {
        super(buildParams, feature);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(input, "input");
        gw.j_2.e(output, "output");
        gw.j_2.e(feature, "feature");
        gw.j_2.e(resourceProvider, "resourceProvider");
        this.input = input;
        this.output = output;
        this.feature = feature;
        // Created once and bound again on each view start in StartStopListener.
        this.featureCallback = new AddTipEventHandler(this, 5);
    }

    @Override
    public boolean e() {
        VisibilityCallback visibilityCallback = this.activeView;
        if (visibilityCallback != null) {
            visibilityCallback.onClose();
        }
        return true;
    }

    @Override
    public void f(Lifecycle ribLifecycle, Bundle bundle) {
        gw.j_2.e(ribLifecycle, "ribLifecycle");
        // Bindings kept for the whole life of the rib
        final class CreateDestroyBlock extends gw.l_2 implements fw.l_2 {
            @Override
            public Object invoke(Object o) {
                f7.b_2 binder = (f7.b_2) o;
                gw.j_2.e(binder, "$this$createDestroy");
                DorteRaInteractor interactor = DorteRaInteractor.this;
                binder.b(a1.w_2.R(new uv.k_2<>(interactor.feature.news, interactor.output), NewsToOutput.INSTANCE));
                binder.b(a1.w_2.R(new uv.k_2<>(interactor.input, interactor.feature), InputToWish.INSTANCE));
                return uv.q_2.a;
            }

            public CreateDestroyBlock() {
                super(1);
            }
        }
        c_2.g(ribLifecycle, new CreateDestroyBlock());
    }

    @Override
    public void g(d8.a_2 view, Lifecycle viewLifecycle) {
        DorteRaView dorteRaView = (DorteRaView) view;
        gw.j_2.e(dorteRaView, "view");
        gw.j_2.e(viewLifecycle, "viewLifecycle");
        this.activeView = dorteRaView;
        dorteRaView.onOpen();
        c_2.w(viewLifecycle, new StartStopListener(this, dorteRaView));
    }
}
