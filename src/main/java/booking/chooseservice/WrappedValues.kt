package booking.chooseservice

import app.mapper.AppMappers
import booking.chooseservice.mapping.Holder

/**
 * Stores value in the holder kept under key and tells whether it differed (by equals) from the one
 * held before. The holder must already be there: onViewCreated puts one under each widget's id.
 */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun AppMappers.updateWrappedValue(wrapperMap: MutableMap<Int, Holder<*>>, key: Int, value: Any?): Boolean {
    val holder = wrapperMap[key] as? Holder<Any?> ?: error("no holder under $key")
    val isChanged = holder.value != value
    holder.value = value
    return isChanged
}
