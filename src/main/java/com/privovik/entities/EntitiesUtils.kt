/*
 * Shared formatter for server timestamps with milliseconds and a literal Z.
 */
package com.privovik.entities

import java.time.format.DateTimeFormatter

object EntitiesUtils {

    val serverDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

}
