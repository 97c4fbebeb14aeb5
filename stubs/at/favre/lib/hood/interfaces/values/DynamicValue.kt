// Stand-in for Hood (at.favre.lib.hood.interfaces.values.DynamicValue): a value a debug page row reads each time it is shown.
package at.favre.lib.hood.interfaces.values

fun interface DynamicValue<T> {
    fun getValue(): T
}
