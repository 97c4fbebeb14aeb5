// Stand-in for decoro (ru.tinkoff.decoro.MaskImpl): lays typed digits into the mask's slots; a terminated mask drops what does not fit.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

class MaskImpl(private val slots: Array<Slot>, val isTerminated: Boolean) {

    /** [input]'s digits laid into the slots, fixed characters up to the last digit placed. */
    fun format(input: CharSequence): String {
        val digits = input.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (slot in slots) {
            if (next >= digits.length) break
            if (slot.isHardcoded) out.append(slot.hardcodedValue) else out.append(digits[next++])
        }
        if (!isTerminated && next < digits.length) out.append(digits, next, digits.length)
        return out.toString()
    }

    companion object {
        @JvmStatic
        fun createTerminated(slots: Array<Slot>): MaskImpl = MaskImpl(slots, true)
    }
}
