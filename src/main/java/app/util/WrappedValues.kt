package app.util

import app.mapper.AppMappers
import booking.chooseservice.mapping.Holder

/** [AppMappers.updateWrappedValue] as an extension on the map of holders. */
fun MutableMap<Int, Holder<*>>.updateWrappedValue(key: Int, value: Any?): Boolean =
    AppMappers.updateWrappedValue(this, key, value)
