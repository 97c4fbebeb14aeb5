package booking.barberinstagram.ui

import android.content.res.Resources
import app.list.ListItem2
import app.ui.DimenUtils
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.Name
import com.privovik.squireui.list.SquireRecyclerView

/*
 * The Instagram sheet's photo grid is built from the Java row parts beside it (cell binding
 * factory, photo matcher, cell set-up, parent inflater); these hand them to the sheet under the
 * names BarberInstagramInfoFragment uses.
 */
val InstagramPhotoBindingFactory: Any get() = InstagramCellBinder()
fun InstagramPhotoItemMatcher(): Any = InstagramPhotoMatcher()
val InstagramPhotoBinder: Any get() = InstagramAdapterDelegate()
val InstagramPhotoInflaterProvider: Any get() = ParentInflater()

/** The barber's name as the sheet's title shows it. */
val Barber.display: Name get() = name

/** This many dp in pixels. */
fun Int.toPx(resources: Resources): Int = DimenUtils.dpToPx(this, resources)

/** Shows these rows; onFinish runs once the list has taken them. */
fun SquireRecyclerView.setItemListSource(items: List<ListItem2>, onFinish: (() -> Unit)?) = submitItems(items, onFinish)
