package com.privovik.squire.data.network.responses

import vr.b_2

/**
 * Each period starts null, keeping an absent period distinct from empty.
 */
class Times {
    @b_2("afternoon")
    var afternoon: List<Time>? = null

    @b_2("evening")
    var evening: List<Time>? = null

    @b_2("morning")
    var morning: List<Time>? = null
}
