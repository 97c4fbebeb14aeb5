/*
 * Declares what the add-tip screen takes in, what it sends out, and what its parent must supply.
 * Input is an appointment, validated data with tip details, or a cancel. Output is an applied tip,
 * a close, a chosen percent or a custom amount. Messages reach the screen through the
 * dependencies' input source, and results go back through their effects consumer.
 */
package app.addtip

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler as AnchorConstraintList
import com.privovik.entities.Appointment
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipRouter
import com.badoo.ribs.core.Rib as BaseContract
import io.reactivex.ObservableSource as Observable2
import io.reactivex.functions.Consumer as Relay
import app.setup.ScopeProvider

interface AddTipContract : BaseContract {
    sealed class AddTipInput {
        data class AppointmentInput(@JvmField val appointment: Appointment) : AddTipInput()

        data class Data(
            @JvmField
            val data: AppointmentForValidation,
            @JvmField
            val tipInfo: TipInfo
        ) : AddTipInput() {

            /**
             * Tip details are either no tip at all or a percent paired with an amount in cents,
             * both whole numbers.
             */
            sealed class TipInfo {
                object NoTip : TipInfo()

                data class TipValues(@JvmField val tipPercent: Int, @JvmField val tipInCents: Int) : TipInfo()
            }
        }

        object Cancel : AddTipInput()
    }

    sealed class AddTipOutput {
        data class TipApplied(val appointment: Appointment) : AddTipOutput()

        object Close : AddTipOutput()
        data class TipPercentSelected(val tipPercent: Int) : AddTipOutput()
        data class CustomTipSelected(val tipInCents: Int) : AddTipOutput()
    }

    /**
     * The parent owns both streams; scope() falls back to the scope that ScopeProvider exposes.
     */
    interface AddTipDependencies : ScopeProvider {
        fun inputs(): Observable2<AddTipInput>
        fun effects(): Relay<AddTipOutput>

        /** The scope to open the add-tip screen's own scope under. */
        fun scope(): toothpick.Scope = scope
    }

    enum class PresentationMode {
        Normal,
        Embedded
    }

    /**
     * Without arguments the screen uses a TipSectionController.Factory as its view factory and no
     * transition configuration.
     */
    class Arguments(
        val viewFactory: AddTipView.ViewFactory = TipSectionController.Factory(),
        val configuration: AnchorConstraintList<AddTipRouter.Configuration>? = null
    )
}
