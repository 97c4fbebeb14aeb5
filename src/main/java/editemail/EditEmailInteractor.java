/*
 * Connects the feature to the outside of the node and to its view. On attach, for the
 * create-destroy span of the node lifecycle, it binds feature news to the output consumer through
 * EditEmailNewsSink and binds the input stream into the feature through EditEmailInputMapper. On
 * view creation it hands an EditEmailWiring, which links the view and the feature, to a start-stop
 * binding on the view lifecycle. The input, output and feature fields are shared with that wiring.
 */
package editemail;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature;

import zallato.EditEmailInputMapper;
import zallato.EditEmailNewsSink;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;

public final class EditEmailInteractor extends Interactor {
    public final ObservableSource<EditEmailComponent.EditEmailInput> input;
    public final Consumer<EditEmailComponent.EditEmailOutput> output;
    public final EditEmailFeature feature;

    public EditEmailInteractor(final BuildParams buildParams, final ObservableSource<EditEmailComponent.EditEmailInput> input, final Consumer<EditEmailComponent.EditEmailOutput> output, final EditEmailFeature feature) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.input = input;
        this.output = output;
        this.feature = feature;
    }

    @Override
    public void onAttach(final Lifecycle ribLifecycle, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Local lambda class, so the binder block can read the interactor's fields; it receives
        // its Binder from ComposeUtils.bindCreateDestroy.
        final class LifecycleBlock extends Lambda<Unit> implements Function1<Binder, Unit> {
            @Override
            public Unit invoke(final Binder createDestroy) {
                Intrinsics.checkNotNullParameter(createDestroy, "$this$createDestroy");

                // News flows out through the first connection and input flows in through the
                // second; each connection converts values with its mapper before delivery.
                createDestroy.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), EditEmailNewsSink.INSTANCE));
                createDestroy.bind(ConnectionKt.using(new Pair<>(input, feature), EditEmailInputMapper.INSTANCE));

                return Unit.INSTANCE;
            }

            LifecycleBlock() {
                super(1);
            }
        }

        final Function1<Binder, Unit> block = new LifecycleBlock();
        ComposeUtils.bindCreateDestroy(ribLifecycle, block);
    }

    @Override
    public void onViewCreated(final RibView view, final Lifecycle viewLifecycle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // The cast requires the node's view to implement EditEmailView; a new wiring object is
        // created for each created view.
        ComposeUtils.bindStartStop(viewLifecycle, new EditEmailWiring(this, (EditEmailView) view));
    }
}
