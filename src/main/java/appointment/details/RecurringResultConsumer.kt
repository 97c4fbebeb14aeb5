package appointment.details

import app.effects.mapping.AppointmentAction
import io.reactivex.functions.Consumer
import lanmetec.LanmeTecContract

/**
 * Takes the recurring-period sheet's result for the details screen: the sheet closes either way,
 * and a saved period reloads the appointment so the details show it. [kind] is the details
 * interactor's number for this consumer.
 */
class RecurringResultConsumer(
    private val interactor: AppointmentDetailsInteractor,
    @Suppress("unused") private val kind: Int
) : Consumer<LanmeTecContract.Output> {

    override fun accept(output: LanmeTecContract.Output) {
        interactor.getRouter().popOverlay()
        if (output is LanmeTecContract.Output.Saved) {
            interactor.feature.accept(AppointmentAction.Event.Retry)
        }
    }
}
