package app.collapsing

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privovik.squireui.layouts.CollapsingToolbarLayout

/**
 * Lets a pull refresh the screen of [fragment] only while its collapsing header is fully expanded and its content is
 * scrolled to the top. [kind] tells the refresh layouts apart; each kind behaves the same.
 */
class ScrollUpCallback(
    private val fragment: SwipeRefreshFragment<*, *, *>,
    private val kind: Int,
) : SwipeRefreshLayout.OnChildScrollUpCallback {

    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        val header = fragment.header as? CollapsingToolbarLayout
        return (header != null && header.progress > 0f) || child?.canScrollVertically(-1) == true
    }
}
