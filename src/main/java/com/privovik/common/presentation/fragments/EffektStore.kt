package com.privovik.common.presentation.fragments

import androidx.lifecycle.LiveData
import com.privovik.resources.Text

/**
 * What an [EffektFragment] needs of its screen's store (app.ui.flow.StoreViewModel implements it):
 * the state to render, the start of the store's runtime, the messages the screen sends, and a
 * listener for error texts the store wants shown.
 */
interface EffektStore<State, Msg> {

    fun getState(): LiveData<State>

    /** Starts the store's runtime (the first call builds it). */
    fun render()

    fun dispatch(msg: Msg)

    fun setMessageListener(listener: ((Text) -> Unit)?)
}
