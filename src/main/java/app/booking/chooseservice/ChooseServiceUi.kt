package app.booking.chooseservice

import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactoryBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

import app.divider2.SimpleTextItem
import com.privovik.entities.Service

interface ChooseServiceUi :
    RibView,
    ObservableSource<ChooseServiceUi.UiEvent>,
    Consumer<ChooseServiceUi.ViewModel> {

    fun effects(): Consumer<Effect>

    /**
     * readyToProceed and showCategoriesFilter have no defaults and must be given each time a state
     * is built.
     */
    data class ViewModel(
        val processing: Boolean = false,
        val services: List<ServiceItemWrapper> = emptyList(),
        val categories: List<SimpleTextItem> = emptyList(),
        val readyToProceed: Boolean,
        val showCategoriesFilter: Boolean,
        val isMultiple: Boolean = false,
        val categoriesFilterExpanded: Boolean = false,
        val selectedCategory: String = ""
    )

    /**
     * ServiceSelected and ShowDetails carry the Service itself rather than a position.
     */
    sealed class UiEvent {
        data class ServiceSelected(val service: Service) : UiEvent()
        data class ShowDetails(val service: Service) : UiEvent()
        data class CategorySelected(val category: String) : UiEvent()
        object ProceedClicked : UiEvent()
        object BackClicked : UiEvent()
        object RetryClicked : UiEvent()
    }

    /**
     * One-off actions delivered through effects(), kept out of ViewModel. smooth chooses an
     * animated or an immediate scroll.
     */
    sealed class Effect {
        data class ScrollToServicePosition(
            val position: Int,
            val smooth: Boolean
        ) : Effect()
    }

    interface ChooseServiceDeps : ViewFactoryBuilder
}
