// Stand-in for Intercom's input gallery (com.intercom.input.gallery.adapter.ImageViewHolder): a gallery cell that reports its clicks.
package com.intercom.input.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(itemView: View, listener: OnImageClickListener) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { listener.onImageClicked(this) }
    }
}
