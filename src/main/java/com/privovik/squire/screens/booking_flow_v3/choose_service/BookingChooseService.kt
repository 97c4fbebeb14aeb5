/*
 * Defines the data for the service-choosing step of the booking flow: a parcelable screen state,
 * the warnings it can show, and the injected collaborators the step needs. State is an immutable
 * data class, so it changes only by building a new instance, and every field but one survives
 * parcelling.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.os.Parcelable
import ui.booking.BookingStepFlow
import com.privovik.squire.screens.booking_flow_v3.choose_service.LoadingMode as LoadingType
import com.privovik.squire.screens.booking_flow_v3.choose_service.ParentListener
import com.privovik.common.data.service.Category
import com.privovik.common.data.service.Service
import com.privovik.common.data.service.ServiceRepository
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import javax.inject.Inject
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

class BookingChooseService {

    /**
     * selectedCategory is computed from categoryFilter when a State is built and is skipped when
     * parcelling, so copy(categoryFilter = x) and restoring from a parcel both recompute it and
     * keep the two equal.
     */
    @Parcelize
    data class State(
        val allowMultipleChoice: Boolean,
        val services: List<Service> = listOf(),
        @JvmField
        val selectedServices: List<Service> = listOf(),
        val isServiceWidgetMeasured: Boolean = false,
        val categories: List<Category>? = null,
        val categoryFilter: Category? = null,
        val warning: Warning? = null,
        // Starts out in blocking loading state
        val loading: LoadingType = LoadingType.BLOCKING,
        val animateSelection: Event<ParcelableUnit>? = null,
        val animateDeselection: Event<ParcelableUnit>? = null
    ) : Parcelable {
        /** The category the list is filtered by (the list mappers' name for [categoryFilter]). */
        @IgnoredOnParcel
        @JvmField
        val selectedCategory: Category? = categoryFilter
    }

    /**
     * A null warning in State means neither case applies.
     */
    sealed class Warning : Parcelable {
        @Parcelize
        object Empty : Warning()
        @Parcelize
        object Error : Warning()
    }

    /**
     * The injector builds this from its constructor, so each parameter type needs a binding.
     */
    class Dependencies @Inject constructor(
        val parentListener: ParentListener,
        val args: BookingChooseServiceArgs,
        val toolbarInputs: BookingFlow.BookingState,
        val currentScreenInput: BookingStepFlow,
        val serviceRepository: ServiceRepository
    )
}
