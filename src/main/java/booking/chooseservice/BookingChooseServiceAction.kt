/*
 * Lists every action the choose-service screen can receive as one sealed hierarchy: user events,
 * reload and retry requests, and ServicesLoaded, which carries the fetched services or their error
 * as a ListEmission.
 */
package booking.chooseservice

import com.privovik.common.data.service.Service
import app.error.text.ListEmission

sealed class BookingChooseServiceAction {

    object Opened : BookingChooseServiceAction()

    object Back : BookingChooseServiceAction()

    object Reload : BookingChooseServiceAction()

    class ServicesLoaded(val lce: ListEmission<List<Service>>) : BookingChooseServiceAction()

    class ServiceSelected(val id: String) : BookingChooseServiceAction()

    object Dismiss : BookingChooseServiceAction()

    object Refresh : BookingChooseServiceAction()

    data class CategorySelected(val categoryName: String) : BookingChooseServiceAction() {

        /**
         * Logs show this action as OnCategorySelected, not under its class name.
         */
        override fun toString(): String = "OnCategorySelected(categoryName=$categoryName)"
    }

    object Empty : BookingChooseServiceAction()

    object Retry : BookingChooseServiceAction()

}
