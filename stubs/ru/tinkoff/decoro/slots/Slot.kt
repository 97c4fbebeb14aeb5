// Stand-in for decoro (ru.tinkoff.decoro.slots.Slot): one place of a mask, a fixed character or one that takes a digit.
package ru.tinkoff.decoro.slots

class Slot private constructor(val hardcodedValue: Char?) {

    val isHardcoded: Boolean
        get() = hardcodedValue != null

    fun accepts(c: Char): Boolean = hardcodedValue == null && c.isDigit()

    companion object {
        @JvmStatic
        fun digit(): Slot = Slot(null)

        @JvmStatic
        fun hardcoded(c: Char): Slot = Slot(c)
    }
}
