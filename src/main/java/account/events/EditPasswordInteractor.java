/*
 * Wires the password store to the outside streams and to the view across two lifecycle scopes. On
 * attach, a create-destroy binding sends store news through LocationSearchNewsMapper to the output
 * consumer. The same binding sends input events through LocationSearchEventMapper into the store.
 * When the view is created, StartStopAction adds the bindings between store and view for the
 * start-stop scope, since those need the view instance.
 */
package account.events;

import com.badoo.mvicore.binder.ConnectionKt;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.locationsearch.mapping.LocationSearchEventMapper;
import app.locationsearch.mapping.LocationSearchNewsMapper;
import app.settings.password.PasswordStore;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;

public final class EditPasswordInteractor extends Interactor {
    public final ObservableSource<ActivationEvent> input;
    public final Consumer<PasswordEvent> output;
    public final PasswordStore feature;

    public EditPasswordInteractor(
        BuildParams buildParams,
        ObservableSource<ActivationEvent> input,
        Consumer<PasswordEvent> output,
        PasswordStore feature
        ) {
        super(buildParams, feature);
        this.input = input;
        this.output = output;
        // Kept in a field so StartStopAction can reach the store once a view exists.
        this.feature = feature;
    }

    /* Lifecycle Management */

    /* Create-Destroy */

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // The block receives this scope's binder as its only argument and must return Unit.
        ComposeUtils.bindCreateDestroy(ribLifecycle, createDestroy -> {
            Binder binder = (Binder) createDestroy;
            Intrinsics.checkNotNullParameter(binder, "$this$createDestroy");
            // Store news, mapped, reaches the output consumer; this connection is made before
            // input is connected to the store.
            binder.bind(ConnectionKt.using(
                new Pair(feature.getNews(), output),
                LocationSearchNewsMapper.INSTANCE
            ));
            binder.bind(ConnectionKt.using(
                new Pair(input, feature),
                LocationSearchEventMapper.INSTANCE
            ));
            return Unit.INSTANCE;
        });
    }

    /* Start-Stop */

    @Override
    public void onViewCreated(RibView ribView, Lifecycle viewLifecycle) {
        // The cast assumes the router's view factory produced an EditPasswordView; any other
        // RibView throws ClassCastException here.
        EditPasswordView view = (EditPasswordView) ribView;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // View bindings are set up here and not in onAttach because they need the view, which only
        // this callback supplies.
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopAction(this, view));
    }
}
