/*
 * A bottom sheet that lists the booking's payment methods, with a checkmark on the selected one
 * and an extra add-payment-method row at the end. Taps and the close button are sent as Msg values
 * to the view model. render rebuilds the whole list from each State and closes the sheet when a
 * dismiss event arrives. The arguments are read from the fragment's arguments and bound into the
 * injection module, so modules() needs the arguments to be present.
 */
package booking.paymentmethod.ui

import android.os.Bundle
import android.view.View
import app.listitem.CheckmarkListItem
import app.listitem.ShopInfoDelegates
import app.ui.bottomsheet.ComposeBottomSheetFragment
import app.ui.decoration.RecyclerDecorations
import booking.spacing.BottomGap
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBottomSheetListBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Deps
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.Msg
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod.State
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethodViewModel
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data.EditPaymentMethodArgs
import toothpick.config.Module
import toothpick.ktp.binding.module

class EditPaymentMethodFragment : ComposeBottomSheetFragment<State, Msg, Deps>(
    R.layout.fragment_bottom_sheet_list,
) {

    companion object {}

    /**
     * The view model is created on first access by the scoped factory. No locking is used, which
     * assumes access from the main thread only.
     */
    private val viewModel: EditPaymentMethodViewModel by lazy(LazyThreadSafetyMode.NONE, EditPaymentMethodViewModelLazy(this))

    override fun viewModel(): EditPaymentMethodViewModel = viewModel

    /**
     * view!! means the binding may only be read between onViewCreated and view destruction;
     * otherwise it throws.
     */
    private val binding by FragmentViewBindingProperty { _: EditPaymentMethodFragment ->
        FragmentBottomSheetListBinding.bind(view!!)
    }

    internal val editPaymentMethodArgs: EditPaymentMethodArgs by FragmentArgumentProperty()

    /**
     * This is a single module that makes the fragment's arguments injectable into the view model's
     * dependencies.
     */
    override fun modules(): Array<Module> = arrayOf<Module>().plus(
        module {
            bind(EditPaymentMethodArgs::class.java).toInstance(editPaymentMethodArgs)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.edit_payment_method)

        binding.list.apply {
            val paddingTop = resources.getDimensionPixelSize(R.dimen.grid_2)
            val paddingEnd = resources.getDimensionPixelSize(R.dimen.grid_4)

            // The fourth argument of setPadding is the bottom, so paddingEnd adds space below the
            // last row. The side paddings are kept as they are.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingEnd)
            RecyclerDecorations.install(this@EditPaymentMethodFragment, this)

            addDelegates(
                ShopInfoDelegates.createShopInfoDelegate {
                    dispatch(Msg.OnItemSelected(it))
                }
            )

            // With no item animator, the checkmark switches at once when a new list is submitted,
            // with no change animation.
            itemAnimator = null
        }

        binding.closeButton.setOnClickListener {
            // Closing sends Submit instead of dismissing directly; the sheet closes only when a
            // later State carries a dismiss event.
            dispatch(Msg.Submit)
        }
    }

    override fun render(state: State) {

        binding.list.apply {

            val items = mutableListOf<CheckmarkListItem>().apply {
                addAll(state.paymentMethods.map { method ->
                    val checked = state.selectedPaymentMethodId == method.id
                    CheckmarkListItem(
                        id = method.id,
                        margin = BottomGap.one,
                        icon = when (method) {
                            is PaymentMethod.GooglePay -> Image.ResImage(R.drawable.ic_google_pay_gray)
                            is PaymentMethod.PayInPerson -> Image.ResImage(R.drawable.ic_pay_in_person)
                            is PaymentMethod.PaymentCard ->  Image.ResImage(method.paymentCard.brand.iconRes)
                            is PaymentMethod.StripeCard -> Image.ResImage(method.stripeCardInfo.brand.iconRes)
                        },
                        title = when (method) {
                            is PaymentMethod.GooglePay -> Text.ResText(R.string.payment_google_pay)
                            is PaymentMethod.PayInPerson -> Text.ResText(R.string.payment_pay_in_person)
                            is PaymentMethod.PaymentCard -> Text.PlainText("••••" + " " + method.paymentCard.last4)
                            is PaymentMethod.StripeCard -> Text.PlainText("••••" + " " + method.stripeCardInfo.number.takeLast(4))
                        },
                        checked = checked,
                        showCheckmark = true
                    )
                })

                // The add row always comes last, under a fixed id, is never checked, and is
                // handled by the same click delegate as the payment rows.
                add(
                    CheckmarkListItem(
                        id = "ADD_PAYMENT_METHOD",
                        margin = BottomGap.one,
                        icon = Image.TintedImage(Color.ThemeColor(R.attr.squireColorLinkLabel), Image.ResImage(R.drawable.ic_add_card)),
                        title = Text.AppearanceText(R.style.TextAppearance_Squire_Link2, Text.ResText(R.string.add_payment_method)),
                        showCheckmark = true,
                        checked = false,
                    )
                )
            }

            submitItems(items, null)

            (state.dismissScreen?.getContentIfNotHandled())?.let {
                // The dismiss event is read through getContentIfNotHandled, and the sheet closes
                // only when that returns a non-null value.
                dismissWithAction(DismissScreenAction(this@EditPaymentMethodFragment))
            }
        }


    }
}
