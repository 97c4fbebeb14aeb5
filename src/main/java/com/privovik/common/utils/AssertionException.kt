package com.privovik.common.utils

/** A broken precondition of the app's own code: thrown outside release builds, logged in release. */
class AssertionException(message: String) : RuntimeException(message)
