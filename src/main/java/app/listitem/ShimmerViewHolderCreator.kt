package app.listitem

import android.view.LayoutInflater
import android.view.ViewGroup

/** The layout inflater that the booking confirmation list's delegate inflates its rows with: the parent's. */
object ShimmerViewHolderCreator : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
