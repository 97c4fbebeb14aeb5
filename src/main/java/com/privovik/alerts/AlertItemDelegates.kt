package com.privovik.alerts

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.privovik.alerts.data.Alert
import com.privovik.alerts.databinding.ItemAlertBinding

/** The alert of a row of the alert list. */
fun RecyclerView.ViewHolder.getAlert(): Alert =
    ((this as AdapterDelegateViewBindingViewHolder<*, *>).item as AlertItem).alert

/** Which list items are alert banners. */
object AlertItemCheck : (ListItem2, List<ListItem2>, Int) -> Boolean {
    override fun invoke(item: ListItem2, items: List<ListItem2>, position: Int): Boolean = item is AlertItem
}

/** Inflates an alert row (layout item_alert). */
class AlertItemInflater : (LayoutInflater, ViewGroup) -> ItemAlertBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemAlertBinding =
        ItemAlertBinding.inflate(inflater, parent, false)
}

/** The inflater of the alert rows: the one of the list's context. */
object AlertItemCallbacks : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

/**
 * Binds an alert row: message, icon and colours of its type, and the countdown, whose bar follows
 * the alert's animator (0 to [countdownMax]). Touching the row hands it to [startSwipe].
 */
class AlertItemBinder(
    private val countdownMax: Int,
    private val startSwipe: (RecyclerView.ViewHolder) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AlertItem, ItemAlertBinding>) -> Unit {

    @SuppressLint("ClickableViewAccessibility")
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AlertItem, ItemAlertBinding>) {
        holder.binding.root.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) startSwipe(holder)
            false
        }
        holder.bind {
            val item = holder.item
            val context = holder.context
            val textColor = item.textColor.resolveColor(context)
            with(holder.binding) {
                root.backgroundTintList = ColorStateList.valueOf(item.backgroundColor.resolveColor(context))
                message.text = item.message.resolve(context)
                message.setTextColor(textColor)
                icon.setImageDrawable(item.icon.resolveDrawable(context))
                icon.imageTintList = ColorStateList.valueOf(textColor)
                countdown.max = countdownMax
                countdown.progressTintList = ColorStateList.valueOf(textColor)
                countdown.progress = (item.animator?.animatedValue as? Int) ?: 0
                item.animator?.addUpdateListener(CountdownListener(holder))
            }
        }
    }

    /** Moves the row's countdown bar while the row still shows the alert of the animator. */
    private class CountdownListener(
        private val holder: AdapterDelegateViewBindingViewHolder<AlertItem, ItemAlertBinding>
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (holder.item.animator === animation) {
                holder.binding.countdown.progress = animation.animatedValue as Int
            } else {
                animation.removeUpdateListener(this)
            }
        }
    }
}

/** Reports each row whose appearance animation has ended, so its alert's countdown can start. */
class AlertItemAnimator(private val onShown: (RecyclerView.ViewHolder) -> Unit) : DefaultItemAnimator() {
    override fun onAddFinished(item: RecyclerView.ViewHolder) {
        super.onAddFinished(item)
        onShown(item)
    }
}

/** Swiping an alert row sideways hands its alert to [onSwiped]. */
class AlertSwipeCallback(private val onSwiped: (Alert) -> Unit) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder.getAlert())
    }
}
