/*
 * Holds the application, session, view and action identifiers; unset application and session IDs
 * default to NIL_ID.
 */
package rum

import java.util.UUID

data class RumContext(
    val applicationId: String = NIL_ID,
    val sessionId: String = NIL_ID,
    val viewId: String? = null,
    val viewName: String? = null,
    val viewUrl: String? = null,
    val actionId: String? = null
) {
    companion object {
        val NIL_ID: String = UUID(0, 0).toString()
    }
}
