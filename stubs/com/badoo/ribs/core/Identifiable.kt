// Stand-in for Badoo RIBs (com.badoo.ribs.core.Identifiable): a client of ActivityStarter/PermissionRequester.
package com.badoo.ribs.core

interface Identifiable {
    val id: String
        get() = javaClass.name
}
