package app.cards

import app.cards.actions.CardsActions
import io.reactivex.functions.Consumer

/**
 * Takes the saved cards screen's [CardsActions.Action.RunWorker] actions. Every card event is
 * already handled by the feature (selection, dismissal) and the interactor (the add-card screen),
 * so no further work follows from one.
 */
object ActionFactory : Consumer<CardsActions.Action.RunWorker> {
    override fun accept(action: CardsActions.Action.RunWorker) {
    }
}
