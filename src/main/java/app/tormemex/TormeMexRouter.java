package app.tormemex;

import android.view.ViewGroup;

/**
 * Router with no logic of its own. Everything else comes from the base class, given the view
 * factory and the interactor.
 */
public final class TormeMexRouter
extends q7.f_2<TormeMexView> {

    public TormeMexRouter(fw.l_2<? super ViewGroup, ? extends TormeMexView> function1, TormeMexInteractor tormeMexInteractor) {
        super(r7.b_2.d.a(), function1, null, tormeMexInteractor, null, 16, null);
        gw.j_2.e(tormeMexInteractor, "interactor");
    }
}
