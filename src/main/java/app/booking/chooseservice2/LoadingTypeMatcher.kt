package app.booking.chooseservice2

/** Accepts only [LoadingItem] entries. The list and position do not affect the result. */
class LoadingTypeMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is LoadingItem
}
