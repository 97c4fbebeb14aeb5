/*
 * Drives the add-tip screen around a feature and the input and output streams handed in at build
 * time. From attach to destroy, feature news goes out through outputRelay and inputs go into the
 * feature. While the view is started, inputs also reach stateRelay, which closes the view on
 * Cancel. The view becomes the dismiss listener when it is created, so closing works only once a
 * view exists.
 */
package app.addtip;

import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;


import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.appointment_details_flow.add_tip.feature.AddTipFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mapper.ActionMapper;
import mapper.NewsMapper;
import app.ui.VisibilityCallback;

public final class AddTipInteractor extends Interactor {
    public final ObservableSource<AddTipContract.AddTipInput> inputRelay;
    public final Consumer<AddTipContract.AddTipOutput> outputRelay;
    /**
     * Built in the constructor as the kind 0 AddTipEventHandler, so it reacts to
     * AddTipInput.Cancel by calling dismissListener.
     */
    public final Consumer<AddTipContract.AddTipInput> stateRelay;
    /**
     * Null until onViewCreated stores the view; every caller checks for null first.
     */
    public VisibilityCallback dismissListener;
    public final AddTipFeature feature;

    public AddTipInteractor(BuildParams<AddTipContract.PresentationMode> buildParams,
            ObservableSource<AddTipContract.AddTipInput> inputRelay,
            Consumer<AddTipContract.AddTipOutput> outputRelay, AddTipFeature feature) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(inputRelay, "input");
        Intrinsics.checkNotNullParameter(outputRelay, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.inputRelay = inputRelay;
        this.outputRelay = outputRelay;
        this.feature = feature;
        this.stateRelay = new AddTipEventHandler(this, 0);
    }

    @Override
    public boolean handleBackPress() {
        VisibilityCallback visibilityCallback = this.dismissListener;
        if (visibilityCallback != null) {
            visibilityCallback.onClose();
        }
        // Returning true reports the press as handled even when no listener was set.
        return true;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        // Bindings kept from creation until destruction of the RIB
        final class CreateDestroyBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Binder createDestroy = (Binder) obj;
                Intrinsics.checkNotNullParameter(createDestroy, "$this$createDestroy");
                createDestroy.bind(ConnectionKt.using(new Pair<>(feature.getNews(), outputRelay), NewsMapper.INSTANCE));
                // The same inputRelay is bound again in the start/stop set; here it reaches the
                // feature for the RIB's whole life.
                createDestroy.bind(ConnectionKt.using(new Pair<>(inputRelay, feature), ActionMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            public CreateDestroyBindings() {
                super(1);
            }
        }
        ComposeUtils.bindCreateDestroy(ribLifecycle, new CreateDestroyBindings());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        AddTipView addTipView = (AddTipView) view;
        Intrinsics.checkNotNullParameter(addTipView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // The listener is set before the start/stop bindings, so a Cancel they deliver can already
        // close this view.
        this.dismissListener = addTipView;
        addTipView.show();
        ComposeUtils.bindStartStop(viewLifecycle, new AddTipAttachAction(this, addTipView));
    }
}
