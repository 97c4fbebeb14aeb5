package lanmetec;

import android.view.ViewGroup;

import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder;
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecRouter;

import kotlin.jvm.functions.Function1;

import com.badoo.ribs.core.Node;

import com.badoo.ribs.core.builder.BuildParams;

/** ViewRouter */
public final class LanmeTecViewRouter extends Node<LanmeTecView>
{
	/**
	 * Router for a LanmeTecView, which viewInit builds inside a given ViewGroup; the
	 * interactor is handed to the base with the router.
	 */
	public LanmeTecViewRouter(BuildParams<LanmeTecBuilder.Params> buildParams,
	                                    Function1<? super ViewGroup, ? extends LanmeTecView> viewInit,
	                                    LanmeTecRouter router,
	                                    LanmeTecInteractor interactor)
	{
		// Default-argument constructor: mask 16 leaves the fifth argument at its default.
		super(buildParams, viewInit, router, interactor, null, 16, null);
	}

}
