// Stand-in for Hood (at.favre.lib.hood.util.DebugCrashException): the exception a debug page's crash action throws.
package at.favre.lib.hood.util

class DebugCrashException : RuntimeException("This is a crash triggered from the debug page")
