// DslViewBindingListAdapterDelegate is internal to adapterdelegates4; these lists build it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.chooseservice

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.booking.chooseservice2.AddonsInflaterFunction
import app.booking.chooseservice2.AddonsTitleItem
import app.booking.chooseservice2.AvailableServiceBinderFactory
import app.booking.chooseservice2.AvailableServiceBindingInit
import app.booking.chooseservice2.AvailableServiceItem
import app.booking.chooseservice2.AvailableServiceTypeMatcher
import app.booking.chooseservice2.CategoryFilterBinderFactory
import app.booking.chooseservice2.CategoryFilterItem
import app.booking.chooseservice2.CategoryFilterSetup
import app.booking.chooseservice2.CategoryInflaterFunction
import app.booking.chooseservice2.CategoryTypeMatcher
import app.booking.chooseservice2.CardClickBindingInit
import app.booking.chooseservice2.HeaderInflaterFunction
import app.booking.chooseservice2.HeaderTypeMatcher
import app.booking.chooseservice2.LoadingBinderFactory
import app.booking.chooseservice2.LoadingInflaterFunction
import app.booking.chooseservice2.LoadingItem
import app.booking.chooseservice2.LoadingTypeMatcher
import app.booking.chooseservice2.NoopBindingInit
import app.booking.chooseservice2.ParentInflaterFunction
import app.booking.chooseservice2.ServiceItemBinderFactory
import app.booking.chooseservice2.ServiceItemTypeMatcher
import app.booking.chooseservice2.ServiceListItem
import app.booking.chooseservice2.ShimmerBindingInit
import app.booking.chooseservice2.AddonsTitleBinderFactory
import app.divider2.SimpleTextItem
import app.mapper.AppMappers
import app.ui.awaitViewPropertyAnimation
import app.ui.flow.ScopedViewModelFactory
import booking.chooseservice.mapping.CategoryMismatchFilter
import booking.chooseservice.mapping.Holder
import booking.chooseservice.mapping.ServicePoint
import booking.chooseservice.mapping.ServiceToListItemMapper
import booking.chooseservice.mapping.UiModel
import booking.spacing.BottomGap
import booking.spacing.LeftGap
import booking.spacing.RightGap
import booking.spacing.TopGap
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.EffektFragment
import app.fragments.loading.RetryOnErrorDelegate
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.common.utils.TimeFormatter
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingChooseServiceBinding
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseServiceViewModel
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import android.graphics.Point
import com.privovik.squireui.widgets.SelectItemWidget
import com.privovik.squireui.widgets.ServiceWidget
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.privovik.common.logging.ErrorReporter
import money.Money
import toothpick.config.Module
import booking.chooseservice.ListenerHolder
import booking.ui.DslViewBindingListAdapterDelegate
import booking.chooseservice.BookingChooseServiceAction as Action
import com.privovik.squire.screens.booking_flow_v3.choose_service.LoadingMode as LoadingState

class BookingChooseServiceFragment :
    EffektFragment<
        BookingChooseService.State,
        Action,
        BookingChooseService.Dependencies
        >(layout = R.layout.fragment_booking_choose_service) {

    companion object {}

    // Arguments read from the fragment's arguments; getModules passes them into
    // BookingChooseServiceModule, so they must be present before the modules are requested.
    private val chooseServiceArgs: BookingChooseServiceArgs by FragmentArgumentProperty()

    override fun getModules(): Array<Module> =
        arrayOf<Module>() + BookingChooseServiceModule(chooseServiceArgs)

    // Bound lazily from requireView(), so it is only usable between view creation and view
    // destruction; every binding access below relies on that window.
    internal val binding: FragmentBookingChooseServiceBinding by FragmentViewBindingProperty { fragment ->
        FragmentBookingChooseServiceBinding.bind(fragment.requireView())
    }

    // Handed out through retryCallback and dispatches Retry, whereas the error screen's own button
    // below dispatches Opened.
    private val retryAction = { dispatch(Action.Retry) }
    // Error overlay attached to binding.root; render toggles it on only when the state's warning
    // is Error.
    private val errorDelegate by RetryOnErrorDelegate(
        fragment = this,
        getRootView = { binding.root },
        image = Image.ResImage(R.drawable.ic_alert),
        text = Text.ResText(R.string.network_error_title),
        buttonState = RetryOnErrorDelegate.ButtonState.Visible(
            text = Text.ResText(R.string.retry),
            image = Image.ResImage(R.drawable.ic_retry),
            action = { dispatch(Action.Opened) }
        )
    )

    // Empty-state overlay with a gray-tinted alert icon; render shows it only when the warning is
    // Empty.
    private val emptyDelegate by emptyStateDelegate(
        this,
        { binding.root },
        Image.TintedImage(
            Color.ThemeColor(R.attr.squireColorSystemGray2),
            Image.ResImage(R.drawable.ic_alert)
        ),
        Text.ResText(R.string.no_available_services)
    )

    // Installed on touchableView in onViewCreated and again by showInfo, so touches over the
    // overlay go to the service-info handling while a service card is shown.
    @SuppressLint("ClickableViewAccessibility")
    private val expandTouchListener = ServiceInfoTouchListener(this)

    // Swapped onto touchableView by expandCategories while the category filter dropdown is open.
    @SuppressLint("ClickableViewAccessibility")
    private val dismissTouchListener: View.OnTouchListener = ListenerHolder(this, 1)

    // Maps a view id to the last value shown in it; onViewCreated seeds the entry for
    // animatableServiceView, showInfo updates it, and onDestroyView clears it.
    internal val selectedServiceStates: MutableMap<Int, Holder<*>> = mutableMapOf()

    /** The top left corner of the root view, in window coordinates. */
    private lateinit var rootTopLeftPointRelativeToWindow: Point
    // Job of the running select animation; the delegate cancels it when cleared, and render checks
    // isActive to decide whether a deselect must cancel it or a list update must wait.
    private var selectingServiceAnimJob: Job? by fragmentLifecycleVar(onClear = { it.cancel() })
    // True only while the select animation binds and fades in the floating card; render drops list
    // submissions while this is true and the job is still active.
    private var animBlockingListItemsUpdate: Boolean? by fragmentLifecycleVar(defaultValue = { false })

    // Created on first access, which always happens on the main thread, so no locking is used; the
    // factory receives the DI scope and this fragment.
    override val storeViewModel: BookingChooseServiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope, this))
            .get(BookingChooseServiceViewModel::class.java)
    }

    // Wires the list adapters, grid layout and floating overlay views; it must run before render
    // touches binding.list or the overlays.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.apply {
            // Each delegate pairs a type matcher with a binding factory, inflater and binder
            // setup, so every list item type gets its own view holder and callbacks.
            addDelegates(
                DslViewBindingListAdapterDelegate(
                    bindingFactory = CategoryFilterBinderFactory,
                    typeMatcher = CategoryTypeMatcher(),
                    binderInit = CategoryFilterSetup(OnItemClick = ::expandCategories),
                    inflaterFunction = CategoryInflaterFunction
                ),
                DslViewBindingListAdapterDelegate(
                    bindingFactory = ServiceItemBinderFactory,
                    typeMatcher = HeaderTypeMatcher(),
                    binderInit = CardClickBindingInit {
                        // Tapping the header card asks for a refresh rather than selecting
                        // anything.
                        dispatch(Action.Refresh)
                    },
                    inflaterFunction = ParentInflaterFunction,
                ),
                DslViewBindingListAdapterDelegate(
                    bindingFactory = AvailableServiceBinderFactory,
                    typeMatcher = AvailableServiceTypeMatcher(),
                    binderInit = AvailableServiceBindingInit(
                        OnSelect = ::showInfo,
                        OnAddAddon = { service ->
                            dispatch(Action.ServiceSelected(service))
                        }
                    ),
                    inflaterFunction = AddonsInflaterFunction,
                ),
                DslViewBindingListAdapterDelegate(
                    bindingFactory = LoadingBinderFactory,
                    typeMatcher = LoadingTypeMatcher(),
                    binderInit = ShimmerBindingInit,
                    inflaterFunction = LoadingInflaterFunction,
                ),
                DslViewBindingListAdapterDelegate(
                    bindingFactory = AddonsTitleBinderFactory,
                    typeMatcher = ServiceItemTypeMatcher(),
                    binderInit = NoopBindingInit,
                    inflaterFunction= HeaderInflaterFunction,
                ),
            )
            // Two spans per row: items taking span 1 sit two per row, all others fill both spans.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Reads the adapter's current list, so the lookup must match the list that was
                    // last submitted. Example: [CategoryFilterItem, ServiceListItem,
                    // ServiceListItem, LoadingItem] gives a full-width filter row, then two
                    // service cards sharing one row, then a loading placeholder on a new row.
                    override fun getSpanSize(position: Int): Int {
                        // service cards and loading placeholders share a row, everything else takes the full width
                        return when (adapter.currentList[position]) {
                            is AvailableServiceItem, is ServiceListItem, is LoadingItem -> 1
                            else -> 2
                        }
                    }
                }
            }
            // Without an item animator, submitted list changes appear at once, so only the fade of
            // the floating service card below is visible.
            itemAnimator = null
        }
        with(binding) {
            // Same 100 ms as the fades that render and animateAlpha run on this view.
            animatableServiceView.setAnimationDuration(100)
            // touchableView is a full-screen catcher; it starts on the service-info listener until
            // expandCategories swaps it.
            touchableView.setOnTouchListener(expandTouchListener)
            // Seeds an empty entry so the first showInfo call has a previous value to compare
            // against.
            selectedServiceStates[animatableServiceView.id] = Holder<ServicePoint>(null)
            // Runs once, just before the first draw after layout, when the root's window position
            // is known; relativeX and relativeY throw if used before this has set the lateinit
            // point.
            root.doOnPreDraw {
                val location = IntArray(2)
                binding.root.getLocationInWindow(location)
                rootTopLeftPointRelativeToWindow = Point(location[0], location[1])
            }
            // Picks in the dropdown are acted on only while it is expanded, so a selection
            // reported during collapse or restore does not dispatch a second CategorySelected.
            animatableCategoriesFilterView.selectedListener = object :
                SelectItemWidget.ItemSelectedListener {
                override fun onItemSelected(item: SimpleTextItem) {
                    if (animatableCategoriesFilterView.state ==
                        SelectItemWidget.State.EXPANDED
                    ) {
                        dispatch(Action.CategorySelected(item.text))
                        // Hides the filter and the touch catcher only after the collapse animation
                        // has finished.
                        animatableCategoriesFilterView.collapse { hideFilterViews() }
                    }
                }
            }
        }
    }

    // Clears the per-view memory, since the view ids it is keyed by belong to the destroyed view,
    // and asks the store to reload for the next view.
    override fun onDestroyView() {
        super.onDestroyView()
        selectedServiceStates.clear()
        dispatch(Action.Reload)
    }

    // Builds a UiModel from the state, then plays a select or deselect animation, or else submits
    // the list items, and finally updates the filter dropdown and the overlays.
    override fun render(viewState: BookingChooseService.State) {
        // The "all" entry always comes first and is checked when no filter is set. Example:
        // categories [Hair, Beard] with filter Beard give [All unchecked, Hair unchecked, Beard
        // checked]; null categories give an empty list.
        val categories = viewState.categories
                ?.let { cats ->
                    listOf(SimpleTextItem(ChooseServiceFeature.ALL_CATEGORIES, viewState.categoryFilter == null)) +
                            cats.map { cat ->
                                SimpleTextItem(cat.name, viewState.categoryFilter == cat)
                            }
                } ?: emptyList()
        val selectedCategory = SimpleTextItem(
            text = viewState.categoryFilter?.name ?: ChooseServiceFeature.ALL_CATEGORIES,
            isChecked = true
        )

        // The add-ons title and pinned main service appear only in multiple-choice mode, with at
        // least one selected service and more than one service overall.
        val showAddonsTitle =
            viewState.allowMultipleChoice && viewState.selectedServices.isNotEmpty() &&
            viewState.services.size > 1

        // Built from the first selected service, so a non-null value always means selectedServices
        // has an element at index 0.
        val mainService: ServiceListItem? = if (showAddonsTitle) {
            viewState.selectedServices.getOrNull(0)?.let { t ->
                t.toServiceListItem(false, false)
            }
        } else {
            null
        }
        // Same more-than-one-category rule that decides whether a CategoryFilterItem is added
        // below; one category gives no filter.
        val shouldShowFilter =
            viewState.categories != null && (viewState.categories?.size ?: 0) > 1
        val (mainServiceItem, listItems) = viewState.loading.let {
            when (viewState.loading) {
                // A blocking load replaces the list with eight placeholders (indices 0 to 7). Each
                // takes one span, so they fill four grid rows.
                LoadingState.BLOCKING -> {
                    val items = (0..7).map {
                        LoadingItem()
                    }
                    Pair(
                        mainService,
                        items
                    )
                }
                else -> {
                    // Order in the list: the pinned main service card, the add-ons title, the
                    // category filter, then the filtered services.
                    val items = buildList {
                        // show main service only if it's been selected previously
                        if (mainService != null) {
                            // Cannot be null here: mainService is only non-null when getOrNull(0)
                            // returned an element.
                            val selectedService = viewState.selectedServices.getOrNull(0)!!
                            add(
                                AvailableServiceItem(

                                    id = selectedService.id,
                                    name = selectedService.name,
                                    description = selectedService.description,
                                    duration = TimeFormatter.INSTANCE.formatDuration(
                                        selectedService.duration
                                    ),
                                    cost = selectedService.cost.formatWith(Money.USD),
                                    isSelected = false,
                                    decorations = listOf(
                                        TopGap.half,
                                        LeftGap.oneAndHalf,
                                        RightGap(R.dimen.grid_0_25)
                                    )
                                )
                            )
                        }
                        if (showAddonsTitle) {
                            add(AddonsTitleItem(
                                id = "ADDONS_TITLE",
                                decorations = listOf()
                            ))
                        }
                        // Example: with two categories the filter row is added with TopGap.one and
                        // BottomGap.half; with one or none it is skipped.
                        if ((viewState.categories?.size ?: 0) > 1) {
                            add(
                                CategoryFilterItem(
                                    id = "CATEGORY_FILTER",
                                    model = SimpleTextItem(
                                        text = viewState.categoryFilter?.name
                                            ?: ChooseServiceFeature.ALL_CATEGORIES,
                                        isChecked = true,
                                    ),
                                    decorations = listOf(
                                        TopGap.one,
                                        BottomGap.half,
                                    )
                                )
                            )
                        }
                        // True when multiple choice is off or only one service exists; the mapper
                        // receives it for every service item.
                        val isSingleItemAndMultiSelect =
                            !viewState.allowMultipleChoice || viewState.services.size == 1
                        // Services are filtered against the main service and the current state
                        // before mapping, so items the filter rejects never reach the adapter.
                        addAll(
                            (
                                viewState.services.asSequence()
                                    .filter(CategoryMismatchFilter(mainService, viewState))
                                    .map(ServiceToListItemMapper(viewState, isSingleItemAndMultiSelect))
                                    .toList()
                            )
                        )
                    }
                    Pair(mainService, items)
                }
            }
        }
        val uiModel = UiModel(
            allCategories = categories,
            shouldShowFilter = shouldShowFilter,
            selectedCategory = selectedCategory,
            mainService = mainServiceItem,
            listItems = listItems,
        )
        // The select branch relies on uiModel.mainService being present, which holds only under
        // the showAddonsTitle conditions above. A select or deselect event makes this render skip
        // the list submission.
        if (viewState.selectServiceEvent?.getContentIfNotHandled() != null) {
            val mainServiceConfig = uiModel.mainService!!
            with(binding) {
                // Stored so a later deselect can cancel it and so later renders can see that a
                // selection animation is still running.
                selectingServiceAnimJob = viewLifecycleOwner.lifecycleScope.launch {
                    animBlockingListItemsUpdate = true
                    bindServiceWidget(mainServiceConfig)
                    animateAlpha(animatableServiceView, 1f, 100L)
                    animBlockingListItemsUpdate = false
                }
            }
        } else if (viewState.deselectServiceEvent?.getContentIfNotHandled() != null) {
            // Stops a fade-in that is still running so it cannot reset alpha to 1 after the
            // fade-out below.
            if (selectingServiceAnimJob?.isActive == true) {
                selectingServiceAnimJob?.cancel()
            }
            with(binding) {
                // Hides the card and the touch catcher only after the fade to 0 has finished.
                viewLifecycleOwner.lifecycleScope.launch {
                    animateAlpha(animatableServiceView, 0f, 100L)
                    animatableServiceView.visibility = View.GONE
                    touchableView.visibility = View.GONE
                }
            }
        } else {
            // Copied to a local so the null check and the isActive check read the same job.
            val animJob = selectingServiceAnimJob
            // list updates are dropped while a selection animation blocks them
            if (animJob?.isActive == true && animBlockingListItemsUpdate == true) {
                ErrorReporter.log("got new items, but we were already animating a selection, so ignoring new items...")
            } else {
                // The callback passed to onFinish is built from the current state and this
                // fragment.
                binding.list.submitItems(
                    items = uiModel.listItems,
                    onFinish = serviceWidgetSizer(viewState, this),
                )
            }
        }

        // Runs on every render, whichever animation branch was taken above.
        with(binding) {
            animatableCategoriesFilterView.setItems(uiModel.allCategories, null)
            // Any warning hides the list; the error and empty overlays then decide which message,
            // if any, covers it.
            list.visibility = if (viewState.warning != null) View.GONE else View.VISIBLE
            errorDelegate.setRootVisible(viewState.warning == BookingChooseService.Warning.Error)
            emptyDelegate.setRootVisible(viewState.warning == BookingChooseService.Warning.Empty)
        }
    }

    override val scrollableViews: List<View>
        get() = listOf(binding.list)

    override val retryCallback: () -> Unit
        get() = retryAction

    // Launched in the view lifecycle scope, so it is skipped if the view is destroyed first.
    private fun expandCategories(point: Point) {
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding) {
                touchableView.setOnTouchListener(dismissTouchListener)
                touchableView.visibility = View.VISIBLE
                // The point is in window coordinates; relativeX and relativeY convert it into the
                // root's space.
                animatableCategoriesFilterView.x = point.relativeX
                animatableCategoriesFilterView.y = point.relativeY
                animatableCategoriesFilterView.visibility = View.VISIBLE
            }
        }
    }

    // Shows the floating card for a tapped service at the tap position, but only when the stored
    // value for the card changes.
    internal fun showInfo(servicePoint: ServicePoint) {
        with(binding) {
            // Restores the service-info listener in case expandCategories left the dismiss
            // listener installed.
            touchableView.setOnTouchListener(expandTouchListener)
        }
        // The result of storing servicePoint under the card's view id decides whether the card is
        // shown and animated.
        val shouldAnimate = AppMappers.updateWrappedValue(
            wrapperMap = selectedServiceStates,
            key = binding.animatableServiceView.id,
            value = servicePoint,
        )
        if (shouldAnimate) {
            with(binding) {
                touchableView.visibility = View.VISIBLE
                with(animatableServiceView) {
                    bindServiceWidget(servicePoint.listItem)
                    // Sets alpha to 1 itself, so the alpha animation below starts at its target.
                    showServiceWidget(servicePoint.point)
                    isSelected = true
                    setState(ServiceWidget.ViewState.Checked())
                    viewLifecycleOwner.lifecycleScope.launch {
                        awaitViewPropertyAnimation(animate().alpha(1f))
                    }
                }
            }
        }
    }

    // Configures, starts and then suspends until the view property animation completes, so callers
    // can run hide steps strictly after the fade.
    private suspend fun animateAlpha(view : View, alpha: Float, duration : Long) = with(view) {
        val animator = animate()
        animator.alpha(alpha)
        animator.setDuration(duration)
        animator.start()
        awaitViewPropertyAnimation(animator)
    }

    // Hides the filter dropdown and the touch catcher; it runs as the end callback of collapse.
    private fun hideFilterViews() = with(binding) {
        animatableCategoriesFilterView.visibility = View.GONE
        touchableView.visibility = View.GONE
    }

    // Window y minus the root's window y. Example: y 900 with the root at window y 240 gives 660.
    private val Point.relativeY: Float
        get() = y.toFloat() - rootTopLeftPointRelativeToWindow.y

    // Places the card at the point in root coordinates and makes it fully visible.
    private fun showServiceWidget(point: Point): Unit = with(binding.animatableServiceView) {
        x = point.relativeX
        y = point.relativeY
        visibility = View.VISIBLE
        alpha = 1f
    }

    // Resolves the duration text against the current context, so it needs the fragment attached.
    private fun bindServiceWidget(listItem: ServiceListItem): Unit = with(binding.animatableServiceView) {
        bindContent(
            id = listItem.id,
            title = listItem.name,
            description = listItem.description,
            duration = listItem.duration.resolve(requireContext()).toString(),
            cost = listItem.cost, isChecked = listItem.isSelected
        )
    }

    // Window x minus the root's window x. Example: x 300 with the root at window x 0 gives 300.
    private val Point.relativeX: Float
        get() = x.toFloat() - rootTopLeftPointRelativeToWindow.x
}
