// DslViewBindingListAdapterDelegate is internal to adapterdelegates4; these lists build it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.lorvidor.ui

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.divider2.GridGapDecoration
import app.ui.dpToPx
import app.ui.flow.ScopedViewModelFactory
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.context
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingLorviDorBinding
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingLorviDorSelectionViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingLorviDorSelectionArgs
import com.privovik.squireui.list.layoutmanager.SquireGridLayoutManager
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import money.fragmentLifecycleVar
import java.time.LocalDate
import toothpick.config.Module
import app.list.ListItem as BaseListItem
import booking.ui.displayName
import booking.lorvidor.parts.DslViewBindingListAdapterDelegate
import booking.lorvidor.parts.BarberAnyLoadingCellBinder
import booking.lorvidor.parts.LorviDorAdapterDelegate
import booking.lorvidor.parts.HolderViewInflater
import booking.lorvidor.parts.BarberCellLoadingBinder
import booking.lorvidor.parts.ShimmerDelegateConfigurator
import booking.lorvidor.parts.ParentViewInflater
import booking.lorvidor.parts.BarberAnyCellBinder
import booking.lorvidor.parts.ContainerViewInflater
import booking.lorvidor.parts.BarberCellBinder
import booking.lorvidor.parts.ParentLayoutInflater
import booking.lorvidor.parts.AnyBarberCellDelegate
import booking.lorvidor.parts.BarberCellDelegate
import booking.lorvidor.parts.BookingLorviDorCellListItem

/**
 * Shows a two-column grid of barbers to pick from, fed by a view model that is built in the
 * fragment's scope and driven by inputs sent from the list and the retry action. Each state goes
 * through renderState, which rebuilds the whole item list: placeholder cells while loading is
 * BLOCKING, otherwise an optional "any barber" cell followed by one cell per barber with
 * availability text, lock icon and selection mark. onViewCreated registers four cell delegates
 * whose matchers pick which one draws each item, and their tap callbacks turn clicks back into
 * inputs. The layout manager's scroll switch follows the loading state on every render.
 */
class BookingLorviDorFragment :
    EffektFragment<BookingLorviDorSelection.State, BookingLorviDorSelection.Input, BookingLorviDorSelection.Deps>(
        R.layout.fragment_booking_choose_barber,
    ) {

    /**
     * Built on first access with no locking, so it must only be read from one thread; the factory
     * takes the fragment's scope from requireScope().
     */
    private val viewModel: BookingLorviDorSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(requireScope(), this))[BookingLorviDorSelectionViewModel::class.java]
    }

    override fun viewModel(): BookingLorviDorSelectionViewModel = viewModel

    /** The args' delegate, under the name the screen factory (Java) sets the args through. */
    @JvmField
    val `lorviDorSelectionArg$delegate` = FragmentArgumentProperty<BookingLorviDorSelectionArgs>()

    /**
     * Reads through the delegate with delegatedProperties[0], the KProperty of this same property,
     * so that array's first entry must stay this property.
     */
    val lorviDorSelectionArg: BookingLorviDorSelectionArgs get() = `lorviDorSelectionArg$delegate`.getValue(this, delegatedProperties[0])

    /**
     * Binds to requireView(), so it can only be read while the fragment has a view.
     */
    private val contentBinding: FragmentBookingLorviDorBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentBookingLorviDorBinding.bind(fragment.requireView())
    }
    /**
     * Retry sends OnRetry: the selection is cleared and the step's title and place are sent again.
     */
    private val onRetry: () -> Unit = {
        send(BookingLorviDorSelection.Input.OnRetry)
    }

    /**
     * Hands out the same onRetry lambda on every call.
     */
    override fun getRetryAction(): () -> Unit = onRetry

    /**
     * Two spans, built from the binding's context; the property is nullable, so renderState
     * reaches it through ?. and skips the scroll switch when it yields null.
     */
    private val gridLayoutManager: SquireGridLayoutManager? by fragmentLifecycleVar {
        SquireGridLayoutManager(contentBinding.context, spanCount = 2)
    }

    override fun getModules(): Array<Module> {
        // An empty array plus one module, so exactly one module holding this fragment is returned.
        return arrayOf<Module>() + BarberSelectionArgsModule(this)
    }

    override fun getAnimatedViews(): List<View> {
        return listOf(contentBinding.listBarbers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding.listBarbers.apply {
            layoutManager = gridLayoutManager

            // Four delegates, each joining a binder, an item matcher, a cell delegate and an
            // inflater; a tap on the any-barber cell sends OnBackPressed, a barber cell sends
            // OnBarberItemClicked with its id, and its zoom control sends
            // OnBarberInstagramInfoClicked with the same id.
            addDelegates(
                DslViewBindingListAdapterDelegate(
                    cellBinder = BarberAnyLoadingCellBinder,
                    cellItemMatcher = BarberCellItemMatcher(),
                    delegate = LorviDorAdapterDelegate,
                    viewInflater = HolderViewInflater,
                ),
                DslViewBindingListAdapterDelegate(
                    cellBinder = BarberCellLoadingBinder,
                    cellItemMatcher = BarberLoadingItemMatcher(),
                    delegate = ShimmerDelegateConfigurator,
                    viewInflater = ParentViewInflater,
                ),
                DslViewBindingListAdapterDelegate(
                    cellBinder = BarberAnyCellBinder,
                    cellItemMatcher = BarberAnyItemMatcher(),
                    delegate = AnyBarberCellDelegate(
                        onTap = {
                            send(BookingLorviDorSelection.Input.OnBackPressed)
                        },
                    ),
                    viewInflater = ContainerViewInflater,
                ),
                DslViewBindingListAdapterDelegate(
                    cellBinder = BarberCellBinder,
                    cellItemMatcher = IsCellItemPredicate(),
                    delegate = BarberCellDelegate(
                        onClick = { id ->
                            send(BookingLorviDorSelection.Input.OnBarberItemClicked(id))
                        },
                        onZoom = { id ->
                            send(BookingLorviDorSelection.Input.OnBarberInstagramInfoClicked(id))
                        },
                    ),
                    viewInflater = ParentLayoutInflater,
                ),
            )

            // An 8 dp gap converted to pixels for this device's density, applied between grid
            // cells.
            val dimenSpan = 8.dpToPx(resources)
            addItemDecoration(GridGapDecoration(dimenSpan))
        }
    }

    override fun renderState(state: BookingLorviDorSelection.State) {
        // A fresh list is built on every render and replaces the list's contents in full.
        val items = arrayListOf<BaseListItem>()
        with(contentBinding) {
            // BLOCKING gives placeholders; every other loading state draws the real barbers.
            when (state.barbersLoading) {
                State.BarbersLoadingState.BLOCKING -> {
                    if (state.shopFlag) {
                        items.add(BookingLorviDorHeaderListItem())
                    } else {
                        items.add(BookingLorviDorLoadingListItem())
                    }
                    // One header or loading cell plus seven more loading cells gives eight
                    // placeholders, which fill four rows of the two-column grid.
                    repeat(7) {
                        items += BookingLorviDorLoadingListItem()
                    }
                }
                else -> {
                    // With no barbers list nothing is added, so an empty list is submitted; the
                    // any-barber cell appears only when shopFlag is set and at least one barber is
                    // not locked, and it is marked selected when the selection is AnyBarber.
                    state.barbers?.let { barbers ->
                        if (state.shopFlag && barbers.any { !it.locked }) {
                            val selected = state.selectionState is State.SelectionState.AnyBarber
                            items.add(BookingLorviDorAnyListItem(selected))
                        }
                        // The date "today" is taken in the shop's zone for each barber, so the
                        // today-or-other choice follows the shop's calendar.
                        items += barbers.map { barber ->
                            val today = LocalDate.now(state.shop.zoneId)

                            // Zoom is enabled only when the barber's instagram value is non-empty;
                            // isSelected holds only for a BarberItem selection whose barberId
                            // equals this barber's id.
                            BookingLorviDorCellListItem(
                                id = barber.id,
                                name = Text.PlainText(barber.name.displayName),
                                initials = barber.name.initials,
                                photoUrl = barber.photo?.url,
                                status = if (barber.nextAvailable == null) {
                                    // A barber with no next available time shows the "never" text.
                                    Text.ResText(R.string.available_never)
                                } else {
                                    // This branch runs only when nextAvailable is non-null.
                                    val time = barber.nextAvailable!!
                                    // For example, a next time falling on the shop's current date
                                    // uses the today format, and one falling on tomorrow uses the
                                    // other-date format; both are wrapped in available_format.
                                    val res = if (time.toLocalDate() == today) R.string.available_today_date_time_format else R.string.available_other_date_time_format
                                    Text.ResText(
                                        resId = R.string.available_format,
                                        formatArgs = listOf(Text.LocalDateText(time, res)),
                                    )
                                },
                                enableZoom = barber.instagram.isNotEmpty(),
                                tagIcon = if (barber.locked && barber.id !in state.unlockedBarberIds) {
                                    // The lock icon shows only for a locked barber whose id is
                                    // absent from unlockedBarberIds; a locked barber listed there
                                    // shows no icon.
                                    Image.ResImage(R.drawable.ic_barber_locked)
                                } else {
                                    null
                                },
                                isSelected = state.selectionState is State.SelectionState.BarberItem && state.selectionState.barberId == barber.id,
                            )
                        }
                    }
                }
            }

            listBarbers.apply {
                // Submitted after every branch, including the empty case, so stale cells from the
                // previous state are always replaced.
                submitItems(items, null)
            }

            // Scrolling is switched by the position of the loading state in its enum.
            when (state.barbersLoading.ordinal) {
                // Ordinals 0 and 2 enable scrolling, 1 disables it; any other ordinal leaves the
                // previous setting in place.
                0 -> {
                    gridLayoutManager?.scrollEnabled = true
                }
                1 -> {
                    gridLayoutManager?.scrollEnabled = false
                }
                2 -> {
                    gridLayoutManager?.scrollEnabled = true
                }
            }
        }
    }

    /**
     * Its one entry is what the args getter reads as delegatedProperties[0].
     */
    companion object {

        /** The args' property, under which the screen factory sets them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(BookingLorviDorFragment::lorviDorSelectionArg)
    }
}
