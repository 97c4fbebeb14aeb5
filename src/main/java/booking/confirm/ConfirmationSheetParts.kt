package booking.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.layout.IntrinsicHeight
import app.list.ListItem2
import app.ui.awaitViewPropertyAnimation
import app.ui.bottomsheet.BaseBottomSheetFragment2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.squire.screens.booking_flow_v3.booking.data.PriceInformation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squireui.list.SquireRecyclerView
import money.Money
import app.error.text.ApiResult
import app.error.text.ListEmission
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.squire.data.features.customers.CustomersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import money.fragmentLifecycleVar as viewLifecycleVar
import toothpick.Scope
import java.text.DecimalFormat
import kotlin.properties.ReadWriteProperty

/*
 * The confirmation sheet's list is built from the shared row parts (Java function objects with an
 * INSTANCE); these hand them to BookingConfirmationFragment under the names it uses. In this sheet
 * the last part of each row is the parent's inflater.
 */
val LeftRightTextsDelegate: Any get() = app.recycler.items.LeftRightTextsDelegate.INSTANCE
val TosCardInflater: Any get() = app.listitem.TosCardInflater.INSTANCE
val TosBindingInitializer: Any get() = app.listitem.TosBindingInitializer.INSTANCE
val AddCodeBindingFactory: Any get() = app.listitem.AddCodeBindingFactory.INSTANCE
val AddCodeParentInflater: Any get() = app.listitem.AddCodeParentInflater.INSTANCE
val ShopInfoBindingFactory: Any get() = app.listitem.ShopInfoBindingFactory.INSTANCE
val ShopInfoViewBinder: Any get() = app.listitem.ShopInfoViewBinder.INSTANCE
val ShopInfoParentInflater: Any get() = app.listitem.ShopInfoParentInflater.INSTANCE
val ShimmerCardInflater: Any get() = app.listitem.ShimmerCardInflater.INSTANCE
val ShimmerBindingInitializer: Any get() = app.listitem.ShimmerBindingInitializer.INSTANCE
val PrimaryButtonViewHolderCreator: Any get() = app.recycler.items.PrimaryButtonParentViewInflater.INSTANCE
val LeftRightTextsViewHolderCreator: Any get() = ParentContextInflater
val BlockTextViewHolderCreator: Any get() = ParentContextInflater

/** A row's inflater from the list's context. */
private object ParentContextInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

/** Gives the list its row delegates, whatever item type each is written for. */
@Suppress("UNCHECKED_CAST")
fun SquireRecyclerView.setDelegates(vararg delegates: AdapterDelegate<out List<*>>) =
    addDelegates(*delegates.map { it as AdapterDelegate<List<ListItem2>> }.toTypedArray())

/** The sheet's content view, or null outside the view's lifetime. */
fun BaseBottomSheetFragment2<*, *, *>.rootView(): View? = getContentView()

/** The scope the sheet's view model is made in. */
fun EffektFragment<*, *, *>.deps(): Scope = scope

/** Set before the view is made: the enter transition waits until the first render starts it. */
var BaseBottomSheetFragment2<*, *, *>.createViewFlag: Boolean
    get() = enterTransitionPostponed
    set(value) {
        enterTransitionPostponed = value
    }

/** Whether the user may dismiss the sheet (drag or tap outside). */
var BaseBottomSheetFragment2<*, *, *>.dismissable: Boolean
    get() = isDismissible()
    set(value) {
        setDismissible(value)
    }

/** A value that lives as long as the fragment's view; cancel gets the old value when the view goes. */
fun <T : Any> Fragment.fragmentLifecycleVar(cancel: (T) -> Unit): ReadWriteProperty<Any, T?> =
    viewLifecycleVar(onClear = cancel)

/** The contact form's state of a new customer. */
val BookingConfirmation.YourInformation.New.contactInformation get() = state

/** The sheet's height: as tall as its container allows. */
val ConstrainedHeight: IntrinsicHeight get() = app.layout.ConstrainedHeight.INSTANCE

/** The price summary: taxes and fees, the total to pay, and what the services come to before them. */
val PriceInformation.taxes: Money get() = taxesAndFees
val PriceInformation.total: Money get() = amountLeftForPayment
val PriceInformation.subtotal: Money get() = Money(total.currency, total.cents - taxes.cents)

/** The app's money format. */
fun Money.Companion.defaultFormat(): DecimalFormat = createCurrencyFormat()

fun Money.format(format: DecimalFormat): String = formatWith(format)

/**
 * While the booking is being made the sheet steps aside for the full-screen progress: its content
 * fades out, and fades back in when the sheet is shown normally again.
 */
suspend fun playFullscreenAnimation(state: BookingConfirmation.State, fragment: BookingConfirmationFragment) {
    val content = fragment.rootView() ?: return
    val alpha = if (state.fullscreen) 0f else 1f
    if (content.alpha != alpha) {
        awaitViewPropertyAnimation(content.animate().alpha(alpha).setDuration(FULLSCREEN_FADE_MILLIS))
    }
}

private const val FULLSCREEN_FADE_MILLIS = 200L

/** The customer's saved cards as the sheet shows them: first loading, then the cards or the error. */
fun CustomersRepository.paymentCardsFlow(customerId: String): Flow<ListEmission<List<PaymentCard>>> = flow {
    emit(ListEmission(error = null, content = null, isLoading = true))
    when (val result = fetchPaymentCards(customerId)) {
        is ApiResult.Success -> emit(ListEmission(error = null, content = result.value, isLoading = false))
        is ApiResult.Failure -> emit(ListEmission(error = result.error, content = null, isLoading = false))
    }
}
