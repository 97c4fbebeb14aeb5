/*
 * Shows a list of services to choose from as a RIBs view. View models arrive through accept, which
 * redraws the loading state, empty placeholder, list, confirm button and category filter. Service
 * taps, toolbar back, confirm and category callbacks all go into one events relay, which callers
 * observe through the delegated ObservableSource. Scroll requests come separately through the
 * consumer returned by effects().
 */
package app.booking.chooseservice

import com.badoo.ribs.core.Node
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import android.view.ViewGroup

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.privovik.common.utils.context
import com.privovik.common.utils.setShown
import com.privovik.common.utils.setVisible
import com.privovik.squireui.widgets.SelectItemWidget

import app.callbacks2.ScreenEventDispatcher
import app.divider2.DividerDecoration
import app.ui.delegates.ViewHelpers
import app.listeners.BindingClickListener
import app.reschedule.ViewClickListener
import app.ui.DimenUtils
import app.viewbinding.ActionSheetBinding
import app.viewbinding.ChooseServiceBinding
import android.view.LayoutInflater
import com.privovik.squireui.buttons.SquareButton

internal class ChooseServiceView(
    @JvmField val binding: ChooseServiceBinding,
    val events: PublishRelay<ChooseServiceUi.UiEvent> = PublishRelay.create()
) : ChooseServiceUi,
    ObservableSource<ChooseServiceUi.UiEvent> by events, Consumer<ChooseServiceUi.ViewModel> {

    /** The view's event relay under the name the click handlers (ActionClickListener) send to. */
    @JvmField
    val actionSubject: PublishRelay<ChooseServiceUi.UiEvent> = events

    /**
     * The binding's root, returned as androidView and as the parent for child nodes.
     */
    private val rootView: ViewGroup = binding.root
    /**
     * Row callbacks turn the tapped item's service into a UiEvent on the shared relay.
     */
    private val adapter = ServiceAdapter(
        onSelectClick = { events.accept(ChooseServiceUi.UiEvent.ServiceSelected(it.service)) },
        onDetailsClick = { events.accept(ChooseServiceUi.UiEvent.ShowDetails(it.service)) }
    )
    /**
     * Only ScrollToServicePosition is handled: smooth means an animated scroll, otherwise a jump.
     * Any other effect is ignored.
     */
    private val effectsConsumer: Consumer<ChooseServiceUi.Effect> = Consumer { effect -> if (effect is ChooseServiceUi.Effect.ScrollToServicePosition) { if (effect.smooth) binding.list.smoothScrollToPosition(effect.position) else binding.list.scrollToPosition(effect.position) } }

    override val androidView: ViewGroup get() = rootView
    private var hasRendered = false
    override fun effects(): Consumer<ChooseServiceUi.Effect> = effectsConsumer
    private var startTimeMillis = System.currentTimeMillis()

    override fun accept(vm: ChooseServiceUi.ViewModel) {
        if (hasRendered) return
        binding.apply {
            loading.setLoading(vm.processing)

            emptyPlaceholder.setVisible(!vm.processing && vm.services.isEmpty())
            // The diff reads adapter.items as the old list, so it must run before that list is
            // cleared and refilled.
            DiffUtil.calculateDiff(ServiceDiffCallback(adapter.items, vm.services))
                .dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            adapter.items.clear()
            adapter.items.addAll(vm.services)

            // The confirm button shows only while the model is ready to proceed. It starts
            // offscreen after init.
            if (vm.readyToProceed) {
                SquareButton.show(confirmButton)
            } else {
                confirmButton.hide()
            }
            selectCategory.setShown(vm.showCategoriesFilter)

            // The list's top margin leaves room for the category filter when it is shown: 64 dp
            // with the filter, 8 dp without.
            val params = list.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, DimenUtils.dpToPx(if (vm.showCategoriesFilter) 64 else 8,
                    context().resources), 0, 0)
            list.layoutParams = params

            // Items are set only when expansion is requested and the widget is still minimized, so
            // later renders don't reload an already open filter. A request to close collapses it
            // instead.
            if (vm.showCategoriesFilter && vm.categoriesFilterExpanded &&
                    selectCategory.state == SelectItemWidget.State.MINIMIZED) {

                selectCategory.setItems(vm.categories, CategoryItemClickListener(this@ChooseServiceView))

            } else if (vm.showCategoriesFilter && !vm.categoriesFilterExpanded) {

                selectCategory.collapse(CollapseListener(vm, this@ChooseServiceView))
            }
        }
    }

    override fun getParentViewForChild(child: Node<*>): ViewGroup = androidView

    /**
     * A factory that inflates a fresh binding against the given parent without attaching it and
     * wraps it in a new view.
     */
    class VoidResultFunction : ChooseServiceUi.ChooseServiceDeps {
        override fun invoke(deps: Nothing?): (ViewGroup) -> ChooseServiceUi = {
            ChooseServiceView(ChooseServiceBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }

    init {
        with(binding.list) {
            adapter = this@ChooseServiceView.adapter
            layoutManager = LinearLayoutManager(rootView.context)
            addItemDecoration(
                DividerDecoration(
                    context = binding.context(),
                    firstDividerOverlay = emptySet(),
                    orientation = LinearLayoutManager.VERTICAL
                )
            )
            // Change animations are turned off so a rebound row updates in place instead of
            // cross-fading.
            setHasFixedSize(true)

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        binding.apply {
            toolbar.setNavigationOnClickListener { events.accept(ChooseServiceUi.UiEvent.BackClicked) }
            // The confirm button begins offscreen and appears only once accept sees
            // readyToProceed.
            confirmButton.moveOffscreen()
            confirmButton.setOnClickListener { events.accept(ChooseServiceUi.UiEvent.ProceedClicked) }
            selectCategory.selectedListener = CategorySelectedListener(binding, this@ChooseServiceView)
        }
    }
}
