/*
 * Defines the add-tip view as both a source of user events and a consumer of view models, so one
 * object carries both directions. Each model it renders holds the chosen option, the calculation
 * text, the currency, the percent choices and the loading and cancel flags.
 */
package app.addtip

import com.privovik.entities.Tip
import io.reactivex.ObservableSource as Observable2
import io.reactivex.functions.Consumer as Relay
import com.badoo.ribs.core.view.RibView as ChooseLocationStateBase
import app.ui.VisibilityCallback
import java.util.Currency

interface AddTipView : ChooseLocationStateBase, VisibilityCallback, Observable2<AddTipView.ViewEvent>,
    Relay<AddTipView.ViewModel> {
    data class ViewModel(
        @JvmField val isLoading: Boolean,
        @JvmField val tipSelected: TipOption?,
        @JvmField val tipCalculation: String,
        @JvmField val currency: Currency,
        @JvmField val tipPercents: List<Tip>,
        @JvmField val isCancelled: Boolean
    ) {
        /** The same flags under the names the tip selector reads. */
        @JvmField val loading: Boolean = isLoading
        /**
         * Both fields are copied from the constructor values when the model is built; being body
         * fields, they are left out of equals, hashCode and toString.
         */
        @JvmField val cancelled: Boolean = isCancelled
    }

    interface ViewFactory : (Any?) -> Any?

    /** Shows the view: it opens. */
    fun show() = onOpen()

    /**
     * Four preset slots, plus NONE for no tip and CUSTOM for an entered amount.
     */
    enum class TipOption { FIRST, SECOND, THIRD, FORTH, NONE, CUSTOM }
    sealed class ViewEvent {
        object Confirm : ViewEvent()
        object Back : ViewEvent()
        data class SelectTip(val selected: TipOption) : ViewEvent()
        data class UpdateCustomTip(val value: Int) : ViewEvent()
    }
}
