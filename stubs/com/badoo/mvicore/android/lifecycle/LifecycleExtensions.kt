// Stand-in for MVICore Android (com.badoo.mvicore.android.lifecycle createDestroy/startStop/resumePause): a Binder bound to an androidx Lifecycle's span.
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.binder.Binder

fun Lifecycle.createDestroy(f: Binder.() -> Unit): Binder = Binder(CreateDestroyBinderLifecycle(this)).apply(f)

fun Lifecycle.startStop(f: Binder.() -> Unit): Binder = Binder(StartStopBinderLifecycle(this)).apply(f)

fun Lifecycle.resumePause(f: Binder.() -> Unit): Binder = Binder(ResumePauseBinderLifecycle(this)).apply(f)
