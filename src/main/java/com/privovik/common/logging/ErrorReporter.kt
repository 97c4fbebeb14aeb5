package com.privovik.common.logging

import timber.log.Timber

/**
 * Reports errors and logs breadcrumbs through Timber. A message reported without an exception is
 * wrapped in a [TimberException], so its stack trace starts at the caller.
 */
object ErrorReporter {

  /** The reporter itself, for callers that reach it through `instance`. */
  @JvmField
  val instance: ErrorReporter = this

  /** The reporter itself, for callers that reach it through `logger`. */
  @JvmField
  val logger: ErrorReporter = this

  /** Reports an error with a message of its own. */
  @JvmStatic
  fun logError(throwable: Throwable?, message: String, vararg args: Any?) {
    Timber.e(throwable, format(message, args))
  }

  @JvmStatic
  fun report(throwable: Throwable?) {
    Timber.e(throwable)
  }

  @JvmStatic
  fun report(message: String, vararg args: Any?) {
    val text = format(message, args)
    Timber.e(TimberException(text), text)
  }

  @JvmStatic
  fun reportError(throwable: Throwable?) = report(throwable)

  @JvmStatic
  fun logError(throwable: Throwable?) = report(throwable)

  @JvmStatic
  fun error(message: String, vararg args: Any?) = report(message, *args)

  @JvmStatic
  fun log(message: String, vararg args: Any?) {
    Timber.i(format(message, args))
  }

  @JvmStatic
  fun log(throwable: Throwable?, message: String, vararg args: Any?) {
    Timber.w(throwable, format(message, args))
  }

  @JvmStatic
  fun logWarning(message: String, vararg args: Any?) {
    Timber.w(format(message, args))
  }

  @JvmStatic
  fun warn(message: String, vararg args: Any?) = logWarning(message, *args)

  @JvmStatic
  fun debug(message: String, vararg args: Any?) {
    Timber.d(format(message, args))
  }

  private fun format(message: String, args: Array<out Any?>): String =
    if (args.isEmpty()) message else String.format(message, *args)
}
