/*
 * Loads the services for the choose-service screen. The built dispatcher reads the args and the
 * service repository from Dependencies and picks which fetch to run from the args' variant. It
 * emits a flow holding exactly one ServicesLoaded action, whose payload is the converted result.
 * getReducer only forwards to that built effect, so the object keeps no state between calls.
 */
package booking.chooseservice

import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.screens.booking_flow_v3.choose_service.BookingChooseService.Dependencies
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import app.error.text.ApiResult
import app.error.text.ListEmission
import kotlin.coroutines.Continuation

/**
 * Turns the screen args into a services fetch and wraps the repository's answer in
 * ServicesLoaded.
 */
object LoadServicesEffect : ReducerProvider<Dependencies, BookingChooseServiceAction> {

    /**
     * toListEmission below turns a success into a ListEmission with a null first slot and the
     * value second, and a failure into one with the error first and null data. Both pass false as
     * the third argument.
     */
    private val effect: ReducerProvider<Dependencies, BookingChooseServiceAction.ServicesLoaded> = Builder()
        .withDispatcher { dependencies ->
            val args = dependencies.args
            val repository = dependencies.serviceRepository

            // The when is used as an expression, because its result goes into let. Each branch
            // must therefore return a result that toListEmission accepts.
            when (args) {

                is BookingChooseServiceArgs.AnyBarber -> {
                    // Any-barber args fetch the shop's services, priced in the shop's currency.
                    repository.fetchServices(args.shop.id, currency = args.shop.currency)
                }

                is BookingChooseServiceArgs.SpecificBarber -> {
                    // Specific-barber args pass the barber id too, keeping the shop's currency.
                    repository.fetchBarberServices(shopId = args.shop.id, barberId = args.barber.id, currency = args.shop.currency)
                }
            }.let { result -> flowOf(BookingChooseServiceAction.ServicesLoaded(result.toListEmission())) }
        }

    override fun getReducer(): Function3<CoroutineScope, Dependencies, Continuation<in Flow<out BookingChooseServiceAction>>, Any?> {
        return effect.getReducer()
    }

}

/** The repository's answer as the list emission the screen shows: the services, or the error. */
private fun <T> ApiResult<T>.toListEmission(): ListEmission<T> = when (this) {
    is ApiResult.Success -> ListEmission(null, value, false)
    is ApiResult.Failure -> ListEmission(error, null, false)
}
