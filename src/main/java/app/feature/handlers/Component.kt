package app.feature.handlers

/**
 * What a store maps its input with: the input alone, or the input with the store's latest state.
 */
interface Component {
    fun map(input: Any?): Any?

    fun mapWithLatest(input: Any?, latest: Any?): Any?
}
