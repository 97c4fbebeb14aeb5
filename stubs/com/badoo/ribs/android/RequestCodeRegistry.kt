// Stand-in for Badoo RIBs' request code bookkeeping: maps a client's own request code to one unique per activity.
package com.badoo.ribs.android

import com.badoo.ribs.core.Identifiable

internal class RequestCodeRegistry {
    private val issued = mutableMapOf<Int, Pair<String, Int>>()
    private var next = 1

    fun issue(client: Identifiable, requestCode: Int): Int {
        val code = next
        next = if (next >= 0xffff) 1 else next + 1
        issued[code] = client.id to requestCode
        return code
    }

    /** The client id and its own request code behind [code], forgotten once read. */
    fun resolve(code: Int): Pair<String, Int>? = issued.remove(code)
}
