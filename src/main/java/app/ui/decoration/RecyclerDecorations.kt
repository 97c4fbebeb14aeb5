/*
 * Adds one item decoration to a booking list. For each laid-out child, it looks up the adapter
 * item and, if that item is Decorable, hands each of its gaps to the BookingItemDecoration
 * registered for that gap's exact class.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.decoration.BookingItemDecoration
import booking.spacing.BottomGap
import booking.spacing.BottomSpacingDecoration
import booking.spacing.Decorable
import booking.spacing.LeftGap
import booking.spacing.LeftSpacingDecoration
import booking.spacing.RightGap
import booking.spacing.RightSpacingDecoration
import booking.spacing.TopGap
import booking.spacing.TopSpacingDecoration
import com.privovik.squireui.list.SquireRecyclerView

/**
 * Makes a booking list honour its rows' spacing: each row that carries decorations ([Decorable])
 * gets the offsets of its gaps ([TopGap], [BottomGap], [LeftGap], [RightGap]) around its view.
 */
object RecyclerDecorations {

    fun install(fragment: Fragment, recyclerView: SquireRecyclerView) {
        recyclerView.addItemDecoration(GapDecoration(fragment))
    }

    private class GapDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {

        /**
         * Lazy, so requireContext runs at the first offsets query, and the fragment must be
         * attached by then or it throws IllegalStateException.
         */
        private val byGap: Map<Class<*>, BookingItemDecoration> by lazy {
            val context = fragment.requireContext()
            mapOf(
                TopGap::class.java to TopSpacingDecoration(context),
                BottomGap::class.java to BottomSpacingDecoration(context),
                LeftGap::class.java to LeftSpacingDecoration(context),
                RightGap::class.java to RightSpacingDecoration(context),
            )
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view being removed gives NO_POSITION (-1); getOrNull then returns null and no
            // offsets are set.
            val position = parent.getChildAdapterPosition(view)
            // Without a SquireRecyclerView and its adapter, the row keeps zero offsets.
            val items = (parent as? SquireRecyclerView)?.adapter?.items ?: return
            val item = items.getOrNull(position) as? Decorable ?: return
            for (decoration in item.decorations) {
                // The lookup uses the exact class, so a subclass of a gap type matches nothing.
                // Every matching decoration writes into the same outRect, in list order.
                byGap[decoration.javaClass]?.computeOffsets(outRect, view, parent, state, decoration)
            }
        }
    }
}
