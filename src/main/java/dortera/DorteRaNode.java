package dortera;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.DorteRaRouter;

import java.util.List;

/**
 * Node of the agreement prompts rib. It ties the view factory, router and interactor together.
 */
public final class DorteRaNode extends q7.f_2<DorteRaView> {
    public DorteRaNode(r7.b_2<List<AgreementPrompt>> buildParams, fw.l_2<? super ViewGroup, ? extends DorteRaView> viewFactory, DorteRaRouter dorteRaRouter, DorteRaInteractor dorteRaInteractor) {
        // The null and 16 arguments are passed to the base constructor as given.
        super(buildParams, viewFactory, dorteRaRouter, dorteRaInteractor, null, 16, null);
        gw.j_2.e(buildParams, "buildParams");
        gw.j_2.e(dorteRaRouter, "router");
        gw.j_2.e(dorteRaInteractor, "interactor");
    }
}
