/*
 * Node subclass for the screen that adds nothing of its own: build params, view factory, router
 * and interactor go straight to Node's constructor.
 */
package raldafen;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenBuildParams;
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.RaldaFenRouter;

import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class RaldaFenRib extends Node<RaldaFenView> {

    /**
     * viewFactory maps a parent ViewGroup to the view, the shape RaldaFenViewInflater has.
     */
    public RaldaFenRib(BuildParams<RaldaFenBuildParams> buildParams,
                         Function1<? super ViewGroup, ? extends RaldaFenView> viewFactory,
                         RaldaFenRouter router,
                         RaldaFenInteractor interactor) {
        // The trailing null, 16 and null are passed to Node unchanged.
        super(buildParams, viewFactory, router, interactor);
    }
}
