// DslViewBindingListAdapterDelegate is internal to adapterdelegates4; these lists build it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.barberinstagram.ui

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.addtip.ExtendedActionClickListener
import app.divider2.GridGapDecoration
import app.ui.bottomsheet.ComposeBottomSheetFragment
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import booking.ui.DslViewBindingListAdapterDelegate
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.ui.dpToPx
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.squire.databinding.FragmentBookingLorviDorInstagramInfoBinding
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfo
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.BookingLorviDorInstagramInfoViewModel
import com.privovik.squire.screens.booking_flow_v3.barber_instagram_info.data.BookingLorviDorInstagramInfoArgs
import com.privovik.squireui.list.SquireRecyclerView
import toothpick.config.Module

/**
 * Bottom sheet that shows a barber's name and an Instagram photo grid. The view model, args and
 * binding set up here feed render.
 */
class BarberInstagramInfoFragment :
    ComposeBottomSheetFragment<BookingLorviDorInstagramInfo.State, BookingLorviDorInstagramInfo.Msg, BookingLorviDorInstagramInfo.Deps>(
        R.layout.fragment_booking_choose_barber_instagram_info
    ) {

    /**
     * Created on the first read through getViewModel. The factory uses scope(), so that read must
     * come once the fragment's scope exists. NONE means no locking, so reads must stay on one
     * thread.
     */
    private val viewModel: Lazy<BookingLorviDorInstagramInfoViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope(), this)).get(
            BookingLorviDorInstagramInfoViewModel::class.java
        )
    }

    /** The args' delegate, as the screen factory (Java) sets the args. */
    @JvmField
    val argsDelegate = FragmentArgumentProperty<BookingLorviDorInstagramInfoArgs>()

    val instagramInfoArgs: BookingLorviDorInstagramInfoArgs by argsDelegate
    /**
     * The !! throws if binding is read before the content view exists.
     */
    private val binding by FragmentViewBindingProperty { fragment: BarberInstagramInfoFragment ->
        FragmentBookingLorviDorInstagramInfoBinding.bind(fragment.contentView!!)
    }


    /**
     * Starts from an empty array and adds one InstagramArgsModule built from this fragment, the
     * only module returned.
     */
    override fun getModules(): Array<Module> = emptyArray<Module>()
        .plus(InstagramArgsModule(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = instagramInfoArgs.barber.display.fullName
        binding.listView.apply {
            // The gap between cells is 3 dp, converted to pixels with the device's resources.
            addItemDecoration(GridGapDecoration(3.toPx(view.context.resources)))
            // Six spans let InstagramGridSpanLookup give full width (6), halves (3) or thirds (2).
            layoutManager = GridLayoutManager(view.context, 6).apply {
                spanSizeLookup = InstagramGridSpanLookup(binding.listView)
            }
            // Each item is an InstagramPhotoItem, bound by this single delegate.
            addDelegates(
                DslViewBindingListAdapterDelegate(
                    InstagramPhotoBindingFactory,
                    InstagramPhotoItemMatcher(),
                    InstagramPhotoBinder,
                    InstagramPhotoInflaterProvider
                )
            )
        }
        binding.closeView.setOnClickListener { dismiss() }
        binding.seeMore.setOnClickListener(ExtendedActionClickListener(this, 18))
    }

    override fun getViewModel(): StoreViewModel<*, *, *> = viewModel.value

    override fun getTransitionViews(): List<View> = listOf(binding.root)

    /**
     * Runs for each state. See more shows only when hasNickName is true, and the list is replaced
     * with one InstagramPhotoItem per image, in order.
     */
    override fun render(state: BookingLorviDorInstagramInfo.State) {
        binding.seeMore.isVisible = state.hasNickName
        binding.listView.setItemListSource(
            state.images
                .map(::InstagramPhotoItem),
            null
        )
    }

    companion object {

        /** The args' property, under which the screen factory sets them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BarberInstagramInfoFragment::instagramInfoArgs)
    }

    private class InstagramGridSpanLookup(
        private val listView: SquireRecyclerView,
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * The span depends on the list's total item count, not on position: 1 item fills the row,
         * 2 split it in halves, and 3 or more use thirds. For example, 5 items give a row of three
         * and a row of two, with the last third empty.
         */
        override fun getSpanSize(position: Int): Int {
            return when (listView.adapter.itemCount) {
                1 -> 6
                2 -> 3
                3 -> 2
                else -> 2
            }
        }
    }
}
