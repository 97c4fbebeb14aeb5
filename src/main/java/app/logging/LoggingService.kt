/*
 * A Tracer built from a Logger; it keeps no reference to the logger.
 */
package app.logging

import app.tracing.Tracer
import ca.Logger

class LoggingService(logger: Logger) : Tracer {
    companion object
}
