/*
 * Node for the environment chooser that ties the view-creating function to the interactor. Empty
 * build params and the library defaults are used for the remaining constructor arguments.
 */
package app.tormemex;

import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class TormeMexRouter
extends Node<TormeMexView> {

    public TormeMexRouter(Function1<? super ViewGroup, ? extends TormeMexView> function1, TormeMexInteractor tormeMexInteractor) {
        super(BuildParams.Empty(), function1, null, tormeMexInteractor, null, 16, null);
        // This null check runs only after super has already received the interactor.
        Intrinsics.checkNotNullParameter(tormeMexInteractor, "interactor");
    }
}
