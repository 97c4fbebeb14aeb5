/*
 * Binds the cards view to the feature and the interactor for as long as the binder lives. Feature
 * state reaches the view through CardsStateMapper. View events go to the feature through
 * CardsEventToNewsMapper, to ActionFactory through CardsEventToActionMapper, and unmapped to the
 * interactor's viewEvents handler.
 */
package app.cards;

import com.badoo.mvicore.binder.Binder;
import com.badoo.mvicore.binder.ConnectionKt;


import mappers.cards.CardsEventToActionMapper;
import mappers.cards.CardsEventToNewsMapper;
import mappers.cards.CardsStateMapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindings extends Lambda implements Function1 {

    public final CardsInteractor interactor;
    public final CardsFeatureEvents view;

    @Override
    public Object invoke(Object o) {
        Binder lifecycle = (Binder) o;
        lifecycle.bind(ConnectionKt.using(new Pair<>(interactor.feature, view), CardsStateMapper.INSTANCE));
        lifecycle.bind(ConnectionKt.using(new Pair<>(view, interactor.feature), CardsEventToNewsMapper.INSTANCE));
        ActionFactory factory = ActionFactory.INSTANCE;
        lifecycle.bind(ConnectionKt.using(new Pair<>(view, factory), CardsEventToActionMapper.INSTANCE));
        // This is the only binding without a mapper, so the handler receives every view event as
        // it is.
        lifecycle.bind(new Pair<>(view, interactor.viewEvents));
        return Unit.INSTANCE;
    }

    public ViewBindings(final CardsInteractor interactor, final CardsFeatureEvents cardsView) {
        super(1);
        this.interactor = interactor;
        this.view = cardsView;
    }
}
