/*
 * Router node for edit-email that only forwards the build params, view factory and interactor to
 * Node, with null as the third argument. It declares no children or routing of its own and marks
 * itself as an EditFlowPart.
 */
package editemail;

import android.view.ViewGroup;

import editflow.EditFlowPart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;

public final class EditEmailRouter extends Node<EditEmailView> implements EditFlowPart {
    public EditEmailRouter(final BuildParams buildParams, final Function1<? super ViewGroup, ? extends EditEmailView> viewFactory, final EditEmailInteractor interactor) {
        super(buildParams, viewFactory, null, interactor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        // Kotlin default-arguments constructor; mask 16 takes the default for the fifth argument
    }
}
