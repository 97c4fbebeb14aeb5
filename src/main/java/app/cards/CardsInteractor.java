/*
 * Connects the cards feature to the parent's input and output, to its view, and to the add-card
 * child. On attach it binds feature news to the parent output and to a news consumer, and it binds
 * parent input to the feature. On view creation, ViewBindings links the view, the feature and the
 * effect handler. The relay and the output consumer are shared with the add-card child through
 * CardsRouterDependencies, and CardsBuilder sets the router field after construction.
 */
package app.cards;

import app.ui.util.ComposeUtils;
import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;
import com.badoo.ribs.core.Interactor;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.view.RibView;
import com.jakewharton.rxrelay2.BehaviorRelay;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;


import app.addcard.AddNewCardContract;
import app.feature.handlers.DispatchingConsumer;
import app.feature.handlers.FeatureEffectHandler;
import app.di.MessageView;
import mappers.cards.CardsNewsMapper;
import mappers.cards.CardsNullEventMapper;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.privovik.squire.ribs.home_screen.cards.CardsRouter;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardsInteractor extends Interactor {

    /** The flags an event handler starts from when it handles this interactor's events: none. */
    public static final int DEFAULT_FLAG = 0;

    public final ObservableSource<CardsEventHolder.Input> input;
    public final Consumer<CardsEventHolder.Output> output;
    public final CardsFeature feature;
    public final MessageView errorShower;
    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so the add-card child sees
     * the last input even if it subscribes after that input was pushed.
     */
    public final BehaviorRelay<AddNewCardContract.Input> inputRelay;
    public final Consumer<CardsFeatureEvents.Event> viewEvents;
    public final Consumer<CardsFeature.News> featureEvents;
    public final Consumer<AddNewCardContract.Output> routerOutput;

    /**
     * Not final: CardsBuilder assigns it right after construction, so it is null until then.
     */
    public CardsRouter router;

    public CardsInteractor(
            BuildParams buildParams,
            ObservableSource<CardsEventHolder.Input> input,
            Consumer<CardsEventHolder.Output> output,
            CardsFeature feature,
            MessageView errorShower
    ) {
        super(buildParams, feature);

        this.input = input;
        this.output = output;
        this.feature = feature;
        this.errorShower = errorShower;

        this.inputRelay = BehaviorRelay.create();
        // Each handler gets this interactor and a fixed integer tag. View events go to the first
        // handler, raw feature news to the second, and add-card outputs to the third.
        this.viewEvents = new FeatureEffectHandler(this, 12);
        this.featureEvents = new DispatchingConsumer(this, 13);
        this.routerOutput = new AddNewCardOutputConsumer(this, 16);
    }

    @Override
    public void onAttach(Lifecycle ribLifecycle, Bundle bundle) {
        class AttachBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Binder lifecycle = (Binder) o;
                // News reaches the parent output through CardsNewsMapper and also goes unmapped to
                // featureEvents.
                lifecycle.bind(ConnectionKt.using(new Pair<>(feature.getNews(), output), CardsNewsMapper.INSTANCE));
                lifecycle.bind(new Pair<>(feature.getNews(), featureEvents));
                lifecycle.bind(ConnectionKt.using(new Pair(input, feature), CardsNullEventMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            AttachBindings() {
                super(1);
            }
        }
        // These bindings follow the rib lifecycle through bindCreateDestroy, while the view
        // bindings follow the view lifecycle through bindStartStop.
        ComposeUtils.bindCreateDestroy(ribLifecycle, new AttachBindings());
    }

    @Override
    public void onViewCreated(RibView view, Lifecycle viewLifecycle) {
        // The cast requires the view made by the factory to implement CardsFeatureEvents.
        CardsFeatureEvents cardsView = (CardsFeatureEvents) view;
        ComposeUtils.bindStartStop(viewLifecycle, new ViewBindings(this, cardsView));
    }

}
