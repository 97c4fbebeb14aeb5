// Stand-in for Hood (at.favre.lib.hood.interfaces.values.ChangeableValue): a row value the user can change (a switch).
package at.favre.lib.hood.interfaces.values

interface ChangeableValue<T, E> : DynamicValue<T> {
    fun onChange(value: E)
}
