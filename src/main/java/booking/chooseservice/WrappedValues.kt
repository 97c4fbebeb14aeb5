package booking.chooseservice

import app.mapper.AppMappers
import booking.chooseservice.mapping.Holder

/**
 * Stores value in the holder kept under key and tells whether it differed (by equals) from the one
 * held before. The holder must already be there: onViewCreated puts one under each widget's id.
 */
@Suppress("UnusedReceiverParameter")
fun AppMappers.updateWrappedValue(wrapperMap: MutableMap<Int, Holder<*>>, key: Int, value: Any?): Boolean =
    wrapperMap.updateWrappedValue(key, value)
