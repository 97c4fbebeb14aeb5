package com.privovik.squire.android.main

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work MainActivity runs while it is started: each message that MainViewModel posts is shown
 * in a dialog, whose dismissal runs the message's onDismiss. The second argument is the
 * continuation slot of the original suspend lambda and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MainStartedCollector(activity: MainActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    activity.getMainViewModel().state.collect { state ->
        if (state is ScreenState.Message) {
            AlertDialog.Builder(activity)
                .setMessage(state.text.resolve(activity))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { state.onDismiss() }
                .show()
        }
    }
}
