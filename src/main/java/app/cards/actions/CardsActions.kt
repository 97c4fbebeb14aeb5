package app.cards.actions

import app.cards.CardsFeatureEvents

/** Work that the saved cards screen asks for beside its feature. */
interface CardsActions {

    sealed class Action {
        /** Runs the work that follows [event]. */
        class RunWorker(@JvmField val event: CardsFeatureEvents.Event) : Action()
    }
}
