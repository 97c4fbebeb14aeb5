/*
 * Node for the cards screen, whose view implements CardsFeatureEvents; it only forwards the build
 * params, view factory, router and interactor to the Node constructor.
 */
package app.cards;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

import android.view.ViewGroup;

import com.privovik.squire.ribs.home_screen.cards.CardsRouter;

import kotlin.jvm.functions.Function1;

public final class CardsViewRouter extends Node<CardsFeatureEvents> {

    public CardsViewRouter(BuildParams buildParams, Function1<? super ViewGroup, ? extends CardsFeatureEvents> function1,
            CardsRouter router, CardsInteractor interactor) {
        super(buildParams, function1, router, interactor);
    }
}
