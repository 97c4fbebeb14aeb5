/*
 * Interactor linking the notification-settings feature with its external streams and its view. On
 * attach, it binds feature news to the output consumer through OutputMapper, and the input stream
 * to the feature through InputMapper, for the create-to-destroy span. When the view is created,
 * the interactor stores it as the close callback, opens it and hands the view-side bindings to
 * StartStopBindings for the start-to-stop span. Back presses are consumed and forwarded to the
 * stored view's close.
 */
package app.dratevik;

import android.os.Bundle;
import com.badoo.mvicore.binder.ConnectionKt;

import androidx.lifecycle.Lifecycle;

import app.feature.handlers.FeatureEffectHandler;
import app.feature.handlers.FeatureEventHandler;
import app.ui.VisibilityCallback;
import app.ui.util.ComposeUtils;

import io.reactivex.ObservableSource;

import com.badoo.ribs.core.builder.BuildParams;

import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.DrateVikFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.badoo.mvicore.binder.Binder;



import io.reactivex.functions.Consumer;

import com.badoo.ribs.core.Interactor;

import com.badoo.ribs.core.view.RibView;

public final class DrateVikInteractor extends Interactor {
    public static final int INITIAL_INDEX = 0;

    public final DrateVikFeature feature;

    public final ObservableSource<PasswordEditContract.PasswordEditOutput> input;

    public final Consumer<PasswordEditContract.PasswordEditInput> output;

    /**
     * Event handler built with this interactor and the value 15. StartStopBindings feeds it the
     * input stream.
     */
    public final Consumer<PasswordEditContract.PasswordEditOutput> viewEventsRelay;

    /**
     * Effect handler built the same way. StartStopBindings feeds it the view's events.
     */
    public final Consumer<DrateVikFeature.Wish> featureNewsRelay;
    /**
     * Null until onViewCreated runs, which is why handleBackPress checks it before calling
     * onClose.
     */
    public VisibilityCallback         view;

    public DrateVikInteractor(BuildParams buildParams, ObservableSource<PasswordEditContract.PasswordEditOutput> input, Consumer<PasswordEditContract.PasswordEditInput> output, DrateVikFeature feature) {
        super(buildParams, feature);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.input = input;
        this.output = output;
        this.feature = feature;
        viewEventsRelay = new FeatureEventHandler(this, 15);
        featureNewsRelay = new FeatureEffectHandler(this, 15);
    }

    @Override
    public boolean handleBackPress() {
        VisibilityCallback visibilityCallback = this.view;
        if (visibilityCallback != null) {
            visibilityCallback.onClose();
        }
        // Always returns true, so the back press counts as handled here even when no view exists
        // yet and nothing is closed.
        return true;
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(ribLifecycle, "ribLifecycle");
        ComposeUtils.bindCreateDestroy(ribLifecycle, new Function1() {
            @Override
            public Object invoke(Object createDestroy) {
                Binder scopeBuilder = (Binder) createDestroy;
                Intrinsics.checkNotNullParameter(scopeBuilder, "$this$createDestroy");
                ObservableSource news = DrateVikInteractor.this.feature.getNews();
                Consumer outputRelay = DrateVikInteractor.this.output;
                // News are converted by OutputMapper before reaching the output consumer. These
                // bindings follow the create/destroy lifecycle, so they outlive view stop and
                // start.
                scopeBuilder.bind(ConnectionKt.using(new Pair(news, outputRelay), OutputMapper.INSTANCE));

                ObservableSource inputRelay = DrateVikInteractor.this.input;
                DrateVikFeature feature = DrateVikInteractor.this.feature;
                InputMapper mapper = InputMapper.INSTANCE;
                // The input stream reaches the feature only after InputMapper converts each item
                // into a wish.
                scopeBuilder.bind(ConnectionKt.using(new Pair(inputRelay, feature), mapper));

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        DrateVikView drateVikView = (DrateVikView) view;
        Intrinsics.checkNotNullParameter(drateVikView, "view");
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        // The view is stored before onOpen and the bindings, so a back press arriving afterwards
        // can close it.
        this.view = drateVikView;
        drateVikView.onOpen();
        // View-side bindings live between start and stop of the view lifecycle, so they are torn
        // down whenever the view stops.
        ComposeUtils.bindStartStop(viewLifecycle, new StartStopBindings(this, drateVikView));
    }
}
