/*
 * Binds the view and the feature for the span given by the interactor's start-stop binding.
 * Feature state reaches the view through EditEmailStateMapper, and view actions go straight into
 * the feature. The same actions also go to the output consumer through EditEmailEventMapper.
 */
package editemail;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import zallato.EditEmailStateMapper;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;

public final class EditEmailWiring extends Lambda<Unit> implements Function1<Binder, Unit> {
    public final EditEmailInteractor interactor;
    public final EditEmailView view;


    @Override
    public Unit invoke(Binder startStop) {
        Intrinsics.checkNotNullParameter(startStop, "$this$startStop");


        startStop.bind(ConnectionKt.using(new kotlin.Pair<EditEmailFeature, EditEmailView>(interactor.feature, view), EditEmailStateMapper.INSTANCE));
        // No mapper is used here; the view's actions are fed to the feature as they are.
        startStop.bind(new kotlin.Pair<EditEmailView, EditEmailFeature>(view, interactor.feature));
        startStop.bind(ConnectionKt.using(new kotlin.Pair<EditEmailView, Consumer<EditEmailComponent.EditEmailOutput>>(view, interactor.output), EditEmailEventMapper.INSTANCE));

        return Unit.INSTANCE;
    }

    public EditEmailWiring(EditEmailInteractor interactor, EditEmailView view) {
        super(1);
        this.interactor = interactor;
        this.view = view;
    }

}
