package com.privovik.squire.data.features.times

import java.time.LocalDate
import zt.k_2
import zt.p_2

@p_2(generateAdapter = true)
data class DateTimeAlternativesResponse(
    @k_2(name = "dates") val dates: List<LocalDate>,
    @k_2(name = "barbers") val smallBarbers: List<SmallBarberResponse>?
) {

    @p_2(generateAdapter = true)
    data class SmallBarberResponse(@k_2(name = "id") val id: String)
}
