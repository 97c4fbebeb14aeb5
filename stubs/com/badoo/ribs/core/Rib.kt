// Stand-in for Badoo RIBs (com.badoo.ribs.core.Rib): the marker a Builder is made with.
package com.badoo.ribs.core

interface Rib {
    /** Marker for what a rib asks of its parent. */
    interface Dependency

    /** Which rib a node was built as: the marker its Builder was made with. */
    class Identifier(val rib: Rib)
}
