package bribevex

import app.layout.IntrinsicHeight

/** The sheet heights BribeVexFragment switches between, as values (app.layout's classes are Java singletons). */
val WrapContentHeight: IntrinsicHeight get() = app.layout.WrapContentHeight.INSTANCE

val ConstrainedHeight: IntrinsicHeight get() = app.layout.ConstrainedHeight.INSTANCE
