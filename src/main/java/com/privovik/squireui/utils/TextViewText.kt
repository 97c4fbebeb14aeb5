package com.privovik.squireui.utils

import android.widget.TextView
import app.ui.ViewBindings
import com.privovik.resources.Text

/** Shows [text] resolved against the view's context; null empties the view. */
fun TextView.setTextResource(text: Text?) = ViewBindings.setTextResource(this, text)
