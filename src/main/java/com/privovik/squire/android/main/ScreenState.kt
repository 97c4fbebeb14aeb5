package com.privovik.squire.android.main

import com.privovik.resources.Text

/** What MainViewModel asks the activity to show: nothing, or a message and what runs when it is dismissed. */
sealed class ScreenState {
    object Idle : ScreenState()
    data class Message(val text: Text, val onDismiss: () -> Unit) : ScreenState()
}
