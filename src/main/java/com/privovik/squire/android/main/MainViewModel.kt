/*
 * Holds the main screen's state and turns message requests from any of its interfaces into a
 * Message state that carries the text and a dismiss callback.
 */
package com.privovik.squire.android.main

import androidx.lifecycle.ViewModel
import com.privovik.resources.Text
import app.dialogs.NoOpAction
import app.dialogs.TextDialogHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.di.MessageView
import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel(), MessageView, TextDialogHost {

  private val mutableState = MutableStateFlow<ScreenState>(ScreenState.Idle)
  val state: StateFlow<ScreenState> = mutableState

  override fun showMessage(resId: Int) {
    showText(Text.ResText(resId))
  }

  override fun showText(message: Text, onDismiss: () -> Unit) {
    // Resetting to Idle first makes the next assignment a change from the current value, even when
    // an equal message is already shown.
    mutableState.value = ScreenState.Idle
    mutableState.value = ScreenState.Message(message, onDismiss)
  }

  override fun showText(string: Text) {
    showText(string, NoOpAction.INSTANCE)
  }
}
