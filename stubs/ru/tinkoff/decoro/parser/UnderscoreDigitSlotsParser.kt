// Stand-in for decoro (ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser): '_' in a pattern is a digit slot, any other character a fixed one.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

class UnderscoreDigitSlotsParser {
    fun parseSlots(rawSlotsString: CharSequence): Array<Slot> =
        Array(rawSlotsString.length) { i ->
            val c = rawSlotsString[i]
            if (c == '_') PredefinedSlots.digit() else PredefinedSlots.hardcodedSlot(c)
        }
}
