package com.privovik.alerts

import android.animation.ValueAnimator
import app.list.ListItem2
import com.privovik.alerts.data.Alert
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text

/** One alert banner of the alert list, with the look of its type. */
data class AlertItem(
    val id: String,
    val alert: Alert,
    val animator: ValueAnimator?,
    val message: Text,
    val icon: Image,
    val textColor: Color,
    val backgroundColor: Color,
) : ListItem2 {
    override fun isSameItem(other: ListItem2): Boolean = other is AlertItem && other.id == id
}
