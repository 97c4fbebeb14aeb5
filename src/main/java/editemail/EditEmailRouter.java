package editemail;

import android.view.ViewGroup;

import editflow.EditFlowPart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditEmailRouter extends q7.f_2<EditEmailView> implements EditFlowPart {
    /**
     * The builder closes its scope with this router, so it owns the screen's scope lifetime.
     */
    public EditEmailRouter(final r7.b_2 buildParams, final Function1<? super ViewGroup, ? extends EditEmailView> viewFactory, final EditEmailInteractor interactor) {
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        // Kotlin default-arguments constructor; mask 16 takes the default for the fifth argument
        super(buildParams, viewFactory, null, interactor, null, 16, null);
    }
}
