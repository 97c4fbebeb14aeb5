package app.feature.handlers

/**
 * Holds the [Component] that a store maps its input with. It is null until [inject] hands it in;
 * the store's mapping steps throw if they run before that.
 */
abstract class ComponentHolder {
    @JvmField
    var component: Component? = null

    fun inject(component: Any?) {
        this.component = component as Component
    }
}
