package account.events;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import routing.ChildRouter;

public final class EditPasswordRouter extends q7.f_2<EditPasswordView> implements ChildRouter {
    public EditPasswordRouter(r7.b_2 buildParams, Function1<? super ViewGroup, ? extends EditPasswordView> viewFactory, EditPasswordInteractor interactor) {
        // The trailing 16 and nulls are passed as given; viewFactory itself is never null-checked.
        super(buildParams, viewFactory, null, interactor, null, 16, null);
        // These checks run after super has already received the arguments.
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
    }
}
