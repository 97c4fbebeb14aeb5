package app.dratevik;

import android.view.ViewGroup;

import com.badoo.ribs.core.builder.BuildParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.badoo.ribs.core.Node;

/**
 * Node for this screen, built from the build params, a factory that creates DrateVikView inside a
 * parent ViewGroup, and the interactor; it adds no behaviour of its own beyond null checks.
 */
public final class DrateVikRouter extends Node<DrateVikView> {
    public DrateVikRouter(BuildParams buildParams, Function1<? super ViewGroup, ? extends DrateVikView> view, DrateVikInteractor interactor) {
        super(buildParams, view, null, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
