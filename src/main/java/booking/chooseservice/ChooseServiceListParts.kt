package booking.chooseservice

import android.graphics.Point
import app.divider2.SimpleTextItem
import app.list.ListItem2
import booking.chooseservice.mapping.CategoryMismatchFilter
import booking.chooseservice.mapping.ServiceToListItemMapper
import booking.chooseservice.mapping.UiModel
import booking.chooseservice.mapping.Holder
import com.privovik.squireui.list.SquireRecyclerView
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import com.privovik.squireui.list.SquireListAdapter
import com.privovik.squireui.widgets.ServiceWidget
import toothpick.config.Module
import android.view.View
import androidx.fragment.app.Fragment
import app.booking.chooseservice2.ServiceListItem
import app.fragments.loading.RetryOnErrorDelegate
import booking.chooseservice.mapping.ServicePoint
import com.privovik.common.data.service.Service
import com.privovik.common.utils.TimeFormatter
import com.privovik.resources.Image
import com.privovik.resources.Text
import money.Money
import money.fragmentLifecycleVar as viewLifecycleVar
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.properties.ReadWriteProperty

/*
 * The choose-service list is built from the shared row parts of app.booking.chooseservice2, which
 * are Java function objects (each with an INSTANCE). These hand them to the screen as the values
 * and named-argument set-ups that BookingChooseServiceFragment names.
 */
val CategoryFilterBinderFactory: Any get() = app.booking.chooseservice2.CategoryFilterBinderFactory.INSTANCE
val ServiceItemBinderFactory: Any get() = app.booking.chooseservice2.ServiceItemBinderFactory.INSTANCE
val AvailableServiceBinderFactory: Any get() = app.booking.chooseservice2.AvailableServiceBinderFactory.INSTANCE
val LoadingBinderFactory: Any get() = app.booking.chooseservice2.LoadingBinderFactory.INSTANCE
val AddonsTitleBinderFactory: Any get() = app.booking.chooseservice2.AddonsTitleBinderFactory.INSTANCE
val ShimmerBindingInit: Any get() = app.booking.chooseservice2.ShimmerBindingInit.INSTANCE
val NoopBindingInit: Any get() = app.booking.chooseservice2.NoopBindingInit.INSTANCE
val CategoryInflaterFunction: Any get() = app.booking.chooseservice2.CategoryInflaterFunction.INSTANCE
val ParentInflaterFunction: Any get() = app.booking.chooseservice2.ParentInflaterFunction.INSTANCE
val AddonsInflaterFunction: Any get() = app.booking.chooseservice2.AddonsInflaterFunction.INSTANCE
val LoadingInflaterFunction: Any get() = app.booking.chooseservice2.LoadingInflaterFunction.INSTANCE
val HeaderInflaterFunction: Any get() = app.booking.chooseservice2.HeaderInflaterFunction.INSTANCE

/** The category filter row; a click hands over the row's top left corner in the window. */
fun CategoryFilterSetup(OnItemClick: (Point) -> Unit): Any =
    app.booking.chooseservice2.CategoryFilterSetup { point -> OnItemClick(point) }

/** A service card: its info icon shows the service's details, its add button selects it. */
fun AvailableServiceBindingInit(OnSelect: (ServicePoint) -> Unit, OnAddAddon: (String) -> Unit): Any =
    app.booking.chooseservice2.AvailableServiceBindingInit(OnSelect, OnAddAddon)

/** The overlay shown when a list has nothing to show: an icon and a message, with no button. */
internal fun emptyStateDelegate(fragment: Fragment, getRootView: () -> View, image: Image, text: Text) =
    RetryOnErrorDelegate(fragment, getRootView, image, text, RetryOnErrorDelegate.ButtonState.Hidden)

/**
 * A value that lives as long as the fragment's view: defaultValue gives it when first read, and
 * onClear gets the old value when the view is destroyed.
 */
fun <T : Any> Fragment.fragmentLifecycleVar(
    onClear: (T) -> Unit = {},
    defaultValue: () -> T? = { null },
): ReadWriteProperty<Any, T?> = viewLifecycleVar(onClear = onClear, initializer = defaultValue)

/** The selected main service's card: a service shown with its duration and price. */
fun Service.toServiceListItem(isSelected: Boolean, stateful: Boolean): ServiceListItem = ServiceListItem(
    id = id,
    name = name,
    description = description,
    duration = TimeFormatter.INSTANCE.formatDuration(duration),
    cost = cost.formatWith(Money.createCurrencyFormat()),
    isSelected = isSelected,
    stateful = stateful,
    decorations = emptyList(),
)

/** A US-dollar price format, as the service cards show prices. */
val Money.Companion.USD: DecimalFormat
    get() = (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).apply {
        currency = Currency.getInstance("USD")
    }

/** The screen's model for one render: the category filter, the main service and the list rows. */
fun UiModel(
    allCategories: List<SimpleTextItem>,
    shouldShowFilter: Boolean,
    selectedCategory: SimpleTextItem,
    mainService: ServiceListItem?,
    listItems: List<ListItem2>,
) = UiModel(allCategories, shouldShowFilter, selectedCategory, mainService, listItems)

/** A category of the filter; isChecked marks the chosen one. */
fun SimpleTextItem(text: String, isChecked: Boolean) = SimpleTextItem(text = text, selected = isChecked)

/** The animations of the floating service card last this many milliseconds. */
fun ServiceWidget.setAnimationDuration(durationMillis: Long) {
    animationDuration = durationMillis
}

fun ServiceWidget.setState(viewState: ServiceWidget.ViewState) {
    state = viewState
}

/** Shows a service on the card; the card is tagged with the service's id. */
fun ServiceWidget.bindContent(
    id: String,
    title: String,
    description: String?,
    duration: String,
    cost: String,
    isChecked: Boolean,
) {
    tag = id
    bindContent(title = title, description = description, cost = cost, duration = duration, isChecked = isChecked)
}

/** The rows the list shows now. */
val SquireListAdapter.currentList: List<ListItem2> get() = items

/** Set when a service was just selected: the floating card animates in. */
val BookingChooseService.State.selectServiceEvent: Event<ParcelableUnit>? get() = animateSelection

/** Set when the main service was just deselected: the floating card fades out. */
val BookingChooseService.State.deselectServiceEvent: Event<ParcelableUnit>? get() = animateDeselection

/** Binds the screen's arguments for its view model's scope. */
class BookingChooseServiceModule(args: BookingChooseServiceArgs) : Module() {
    init {
        bind(BookingChooseServiceArgs::class.java).toInstance(args)
    }
}

/**
 * Runs once a submitted list is laid out: until the floating service card has been measured, it
 * takes the size of the first service row, so it can stand exactly over a row when it animates.
 */
fun serviceWidgetSizer(state: BookingChooseService.State, fragment: Fragment): () -> Unit = {
    val view = fragment.view
    if (!state.isServiceWidgetMeasured && view != null) {
        val binding = FragmentBookingChooseServiceBinding.bind(view)
        val firstService = binding.list.adapter.items.indexOfFirst { it is ServiceListItem }
        val row = binding.list.findViewHolderForAdapterPosition(firstService)?.itemView
        if (row != null) {
            binding.animatableServiceView.layoutParams = binding.animatableServiceView.layoutParams.also {
                it.width = row.width
                it.height = row.height
            }
        }
    }
}

/** Keeps the services that the filter passes. */
fun Sequence<Service>.filter(predicate: CategoryMismatchFilter): Sequence<Service> =
    filter { service -> predicate.invoke(service) as Boolean }

/** Turns each service into its list row. */
fun Sequence<Service>.map(mapper: ServiceToListItemMapper): Sequence<ListItem2> =
    map { service -> mapper.invoke(service) as ListItem2 }

/** The list of the screen, under the name the touch handler uses. */
val FragmentBookingChooseServiceBinding.recycler: SquireRecyclerView get() = list

/** The floating service card; its view id keys the shown service in the fragment's holders. */
val FragmentBookingChooseServiceBinding.container: View get() = animatableServiceView

/**
 * Stores value in the holder kept under key and tells whether it differed (by equals) from the one
 * held before. The holder must already be there: onViewCreated puts one under each widget's id.
 */
@Suppress("UNCHECKED_CAST")
fun MutableMap<Int, Holder<*>>.updateWrappedValue(key: Int, value: Any?): Boolean {
    val holder = this[key] as? Holder<Any?> ?: error("no holder under $key")
    val isChanged = holder.value != value
    holder.value = value
    return isChanged
}

/** Closes the floating service card: it shrinks back, then it and the touch overlay go. */
internal suspend fun BookingChooseServiceFragment.hideInfo() = hideInfoContinuation(this)
