package app.feature.handlers

import io.reactivex.subjects.BehaviorSubject

/**
 * Base of [Store2]: the subject that holds the store's latest state (which the store's mapping
 * component reads), and the component it maps with.
 */
abstract class BaseStore<Msg, State, Eff> : ComponentHolder() {
    @JvmField
    val subject: BehaviorSubject<State> = BehaviorSubject.create()
}
