/*
 * Wires the choose-service RIB over two lifetimes. Bindings made on attach last from create to
 * destroy: they carry the parent's input to the feature and the feature's news out to the parent.
 * Bindings made for the view last from start to stop: they carry state to the view and UI events
 * back. State becomes a view model through a pure mapping. A back press skips the feature and
 * reaches the parent as Idle.
 */
package app.booking.chooseservice

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature
import com.privovik.squire.ribs.booking_flow.choose_service.feature.ChooseServiceFeature.Wish
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Connects the choose-service screen: the parent's input and the view's events go to the feature,
 * the feature's state to the view and its news to the parent.
 */
class ChooseServiceInteractor(
    buildParams: BuildParams<*>,
    private val input: ObservableSource<ChooseServiceContract.Input>,
    @JvmField val output: Consumer<ChooseServiceContract.Output>,
    private val feature: ChooseServiceFeature,
) : Interactor<ChooseServiceUi>(buildParams, feature) {

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        // These bindings live as long as the node, so input from the parent still reaches the
        // feature while the view is stopped.
        ribLifecycle.createDestroy {
            bind(input to feature using { it: ChooseServiceContract.Input ->
                when (it) {
                    is ChooseServiceContract.Input.SetIds -> Wish.SetIds(it)
                }
            })
            bind(feature.news to output using { news: ChooseServiceFeature.News ->
                when (news) {
                    is ChooseServiceFeature.News.ServicesChosen -> ChooseServiceContract.Output.ChosenServices(news.services)
                    is ChooseServiceFeature.News.ErrorOccurred -> ChooseServiceContract.Output.ErrorOccurred(news.throwable)
                }
            })
        }
    }

    override fun onViewCreated(view: ChooseServiceUi, viewLifecycle: Lifecycle) {
        viewLifecycle.startStop {
            // Bound only between start and stop, so a stopped view neither gets state nor sends
            // events.
            bind(feature to view using { state: ChooseServiceFeature.State -> toViewModel(state) })
            // BackClicked maps to null, which is dropped here; the next binding sends it to the
            // parent instead.
            bind(view to feature using { event: ChooseServiceUi.UiEvent ->
                when (event) {
                    is ChooseServiceUi.UiEvent.ServiceSelected -> Wish.Select(event.service)
                    is ChooseServiceUi.UiEvent.ShowDetails -> Wish.ShowDetails(event.service)
                    is ChooseServiceUi.UiEvent.CategorySelected -> Wish.SelectCategory(event.category)
                    is ChooseServiceUi.UiEvent.ProceedClicked -> Wish.Proceed
                    is ChooseServiceUi.UiEvent.RetryClicked -> Wish.Retry
                    is ChooseServiceUi.UiEvent.BackClicked -> null
                }
            })
            // A second consumer of the same event stream: only BackClicked becomes Output.Idle,
            // and every other event maps to null and is dropped.
            bind(view to output using { event: ChooseServiceUi.UiEvent ->
                if (event is ChooseServiceUi.UiEvent.BackClicked) ChooseServiceContract.Output.Idle else null
            })
        }
    }

    private fun toViewModel(state: ChooseServiceFeature.State): ChooseServiceUi.ViewModel {
        val currency = state.currency
        // With no currency yet, no service rows are shown. For example, a null currency with five
        // shown services gives an empty list.
        val services = if (currency == null) emptyList() else state.shownServices.map { service ->
            ServiceItemWrapper(
                service = service,
                currency = currency,
                isChecked = state.selected.any { it.id == service.id },
                isHintOpen = state.hintOpenId == service.id,
            )
        }
        // The all-categories entry always comes first. For example, types [Hair, Beard] with
        // category Beard give three items, with only Beard marked selected.
        val categories = (listOf(ChooseServiceFeature.ALL_CATEGORIES) + state.serviceTypes)
            .map { app.divider2.SimpleTextItem(it, it == state.category) }
        // The category filter shows only with at least two service types, and proceeding needs at
        // least one selected service.
        return ChooseServiceUi.ViewModel(
            processing = state.loading,
            services = services,
            categories = categories,
            readyToProceed = state.selected.isNotEmpty(),
            showCategoriesFilter = state.serviceTypes.size > 1,
            isMultiple = state.allowMultiple,
            selectedCategory = state.category,
        )
    }
}
