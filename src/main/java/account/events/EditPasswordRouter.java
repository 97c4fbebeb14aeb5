/*
 * Node for the edit-password screen that passes build params, the view factory and the interactor
 * to Node, with null in the third slot. It adds no behaviour of its own.
 */
package account.events;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.badoo.ribs.core.Rib;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class EditPasswordRouter extends Node<EditPasswordView> implements Rib {
    public EditPasswordRouter(BuildParams buildParams, Function1<? super ViewGroup, ? extends EditPasswordView> viewFactory, EditPasswordInteractor interactor) {
        super(buildParams, viewFactory, null, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
