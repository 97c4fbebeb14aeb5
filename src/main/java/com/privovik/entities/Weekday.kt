/*
 * Plain value, not stored by Realm, of one weekday's enabled flag and start and finish times.
 */
package com.privovik.entities

data class Weekday(
    val weekDay: Short,
    val startHour: Short,
    val startMinute: Short,
    val finishHour: Short,
    val finishMinute: Short,
    val enabled: Boolean
)
