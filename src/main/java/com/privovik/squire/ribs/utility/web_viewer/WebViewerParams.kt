/*
 * Holds the title and URL for the web viewer as one Parcelable value, with both exposed as plain
 * Java fields through @JvmField.
 */
package com.privovik.squire.ribs.utility.web_viewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewerParams(
    @JvmField val title: String,
    @JvmField val url: String
): Parcelable
