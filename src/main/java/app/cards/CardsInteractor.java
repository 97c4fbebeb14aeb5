package app.cards;

import app.mapper.w_2;

import addcard.AddNewCard;
import consumers.NewsConsumer;
import consumers.ViewEventConsumer;
import errors.CanShowError;
import handlers.AddNewCardOutputConsumer;
import mappers.cards.CardsNewsMapper;
import mappers.cards.CardsNullEventMapper;

import android.os.Bundle;

import androidx.lifecycle.q_2;

import com.privovik.squire.ribs.home_screen.cards.CardsRouter;
import com.privovik.squire.ribs.home_screen.cards.feature.CardsFeature;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Connects CardsFeature to the screen's external input and output, to its view, and to the
 * add-card child.
 */
public final class CardsInteractor extends q7.d_2 {

    public final nu.m_2<CardsEventHolder.Input> input;
    public final ru.e_2<CardsEventHolder.Output> output;
    public final CardsFeature feature;
    public final CanShowError errorShower;
    public final ks.b_2<AddNewCard.Input> inputRelay;
    public final ru.e_2<CardsFeatureEvents.Event> viewEvents;
    public final ru.e_2<CardsFeature.News> featureEvents;
    public final ru.e_2<AddNewCard.Output> routerOutput;

    /**
     * Set by CardsBuilder right after construction, not by this constructor.
     */
    public CardsRouter router;

    public CardsInteractor(
            r7.b_2 buildParams,
            nu.m_2<CardsEventHolder.Input> input,
            ru.e_2<CardsEventHolder.Output> output,
            CardsFeature feature,
            CanShowError errorShower
    ) {
        super(buildParams, feature);

        this.input = input;
        this.output = output;
        this.feature = feature;
        this.errorShower = errorShower;

        // The add-card child's input relay, built here so CardsRouterDependencies exposes this
        // same instance.
        this.inputRelay = new ks.b_2<>();
        this.viewEvents = new ViewEventConsumer(this, 12);
        this.featureEvents = new NewsConsumer(this, 13);
        this.routerOutput = new AddNewCardOutputConsumer(this, 16);
    }

    /**
     * These bindings follow the RIB lifecycle, not the view. Feature news goes to the external
     * output through CardsNewsMapper and also to featureEvents. External input reaches the feature
     * through CardsNullEventMapper.
     */
    @Override
    public void f(q_2 ribLifecycle, Bundle bundle) {
        class AttachBindings extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                f7.b_2 lifecycle = (f7.b_2) o;
                lifecycle.b(w_2.R(new Pair<>(feature.news, output), CardsNewsMapper.INSTANCE));
                lifecycle.c(new Pair<>(feature.news, featureEvents));
                lifecycle.b(w_2.R(new Pair<>(input, feature), CardsNullEventMapper.INSTANCE));
                return Unit.INSTANCE;
            }

            AttachBindings() {
                super(1);
            }
        }
        e.c_2.g(ribLifecycle, new AttachBindings());
    }

    /**
     * Runs for each view lifecycle. The cast means the view must implement CardsFeatureEvents.
     */
    @Override
    public void g(d8.a_2 view, q_2 viewLifecycle) {
        CardsFeatureEvents cardsView = (CardsFeatureEvents) view;
        e.c_2.w(viewLifecycle, new ViewBindings(this, cardsView));
    }

}
