/*
 * The view works both ways. It is an ObservableSource of Event backed by a PublishRelay, which the
 * close button and each grid cell push into. It is also a Consumer of picture lists, and each list
 * replaces the adapter's data. Because PublishRelay does not buffer, events fired before a
 * subscriber binds are dropped.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.ribs.core.view.RibView
import com.bumptech.glide.Glide
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * The profile photo picker (rib_choose_picture): the device's pictures in a grid, newest first; a tap picks one,
 * close gives up.
 */
class ChoosePictureView(
    override val androidView: ViewGroup,
    private val events: PublishRelay<Event> = PublishRelay.create(),
) : RibView, ObservableSource<ChoosePictureView.Event> by events, Consumer<List<GalleryRepository.PickedImage>> {

    sealed class Event {
        data class Picked(val image: GalleryRepository.PickedImage) : Event()
        object Close : Event()
    }

    /**
     * Each cell tap arrives here as the tapped picture and leaves as Picked.
     */
    private val adapter = PictureAdapter { events.accept(Event.Picked(it)) }

    init {
        androidView.requireViewById<View>(R.id.choosePictureClose).setOnClickListener { events.accept(Event.Close) }
        androidView.requireViewById<RecyclerView>(R.id.choosePictureGrid).apply {
            layoutManager = GridLayoutManager(context, COLUMNS)
            adapter = this@ChoosePictureView.adapter
        }
    }

    /** Shows [images]. */
    override fun accept(images: List<GalleryRepository.PickedImage>) {
        adapter.images = images
    }

    private class PictureAdapter(
        private val onPicked: (GalleryRepository.PickedImage) -> Unit,
    ) : RecyclerView.Adapter<PictureHolder>() {

        var images: List<GalleryRepository.PickedImage> = emptyList()
            set(value) {
                field = value
                // Every new list redraws the whole grid; the new list is not diffed against the
                // old one.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
            // Cells are sized from the grid's width: at a measured width of 1080 px each cell is
            // 1080 / 3 = 360 px tall. Before layout the width is 0, so the cell falls back to
            // WRAP_CONTENT, and a holder keeps whatever height it got here.
            val size = parent.measuredWidth.takeIf { it > 0 }?.div(COLUMNS) ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return PictureHolder(image)
        }

        override fun onBindViewHolder(holder: PictureHolder, position: Int) {
            val picture = images[position]
            // The listener is set again on every bind because holders are recycled; it captures
            // the picture at this position, not the holder.
            holder.image.setOnClickListener { onPicked(picture) }
            // Glide clears any earlier request on this ImageView, so a recycled cell does not end
            // up showing the picture it was bound to before.
            Glide.with(holder.image).load(picture.uri).into(holder.image)
        }
    }

    private class PictureHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    companion object {
        private const val COLUMNS = 3

        fun inflate(parent: ViewGroup) = ChoosePictureView(
            LayoutInflater.from(parent.context).inflate(R.layout.rib_choose_picture, parent, false) as ViewGroup
        )
    }
}
