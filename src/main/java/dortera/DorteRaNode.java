/*
 * RIB node for the agreement prompts screen, typed to DorteRaView; it passes build params, view
 * factory, router and interactor to Node and adds no behaviour of its own.
 */
package dortera;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.agreement_prompts.AgreementPrompt;
import com.privovik.squire.ribs.booking_flow.agreement_prompts.DorteRaRouter;

import java.util.List;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DorteRaNode extends Node<DorteRaView> {
    public DorteRaNode(BuildParams<List<AgreementPrompt>> buildParams, Function1<? super ViewGroup, ? extends DorteRaView> viewFactory, DorteRaRouter dorteRaRouter, DorteRaInteractor dorteRaInteractor) {
        // Java requires the super call first, so the not-null checks below run only after Node has
        // received the arguments.
        super(buildParams, viewFactory, dorteRaRouter, dorteRaInteractor, null, 16, null);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(dorteRaRouter, "router");
        Intrinsics.checkNotNullParameter(dorteRaInteractor, "interactor");
    }
}
