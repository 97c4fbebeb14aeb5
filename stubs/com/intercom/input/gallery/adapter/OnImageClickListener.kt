// Stand-in for Intercom's input gallery (com.intercom.input.gallery.adapter.OnImageClickListener): told which gallery cell was clicked.
package com.intercom.input.gallery.adapter

fun interface OnImageClickListener {
    fun onImageClicked(viewHolder: ImageViewHolder)
}
