// Stand-in for decoro (ru.tinkoff.decoro.slots.PredefinedSlots): the digit slot and fixed-character slots.
package ru.tinkoff.decoro.slots

object PredefinedSlots {
    @JvmStatic
    fun digit(): Slot = Slot.digit()

    @JvmStatic
    fun hardcodedSlot(value: Char): Slot = Slot.hardcoded(value)
}
