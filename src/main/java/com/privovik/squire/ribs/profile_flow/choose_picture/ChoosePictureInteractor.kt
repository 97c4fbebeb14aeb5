/*
 * When the picker's view is created, one background load of up to MAX_PICTURES gallery images
 * starts, and its list goes straight to the view on the main thread. User events from the view
 * reach the parent only while the view is started, and every outcome leaves as a
 * ChoosePictureContract.PictureEvent. The pending load sits in a disposable container that is
 * cleared on detach.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.gallery2.ChoosePictureContract
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Loads the gallery's pictures when the picker's view shows them, and tells the parent which one was picked
 * (ImageSelected) or that the picker was closed (Cancelled).
 */
internal class ChoosePictureInteractor(
    buildParams: BuildParams<*>,
    private val parentEvents: Consumer<ChoosePictureContract.PictureEvent>,
    private val repository: GalleryRepository,
) : Interactor<ChoosePictureView>(buildParams, null) {

    private val loads = CompositeDisposable()

    override fun onViewCreated(view: ChoosePictureView, viewLifecycle: Lifecycle) {
        // The view is itself the success consumer, so the list goes to ChoosePictureView.accept; a
        // failed load is reported to the parent as Cancelled.
        loads.add(
            repository.getImages(MAX_PICTURES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view, { parentEvents.accept(ChoosePictureContract.PictureEvent.Cancelled) })
        )
        viewLifecycle.startStop {
            bind(view to Consumer<ChoosePictureView.Event> { onViewEvent(it) })
        }
    }

    /**
     * Returning true consumes the back press, so the parent hears Cancelled instead of the default
     * back handling.
     */
    override fun handleBackPress(): Boolean {
        parentEvents.accept(ChoosePictureContract.PictureEvent.Cancelled)
        return true
    }

    /**
     * Clearing disposes an unfinished load so its result never reaches a detached view.
     */
    override fun onDetach() {
        loads.clear()
        super.onDetach()
    }

    private fun onViewEvent(event: ChoosePictureView.Event) {
        when (event) {
            is ChoosePictureView.Event.Picked -> parentEvents.accept(ChoosePictureContract.PictureEvent.PictureSelected(event.image))
            ChoosePictureView.Event.Close -> parentEvents.accept(ChoosePictureContract.PictureEvent.Cancelled)
        }
    }

    companion object {
        /** The most pictures the picker lists. */
        const val MAX_PICTURES = 120
    }
}
