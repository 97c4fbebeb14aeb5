/*
 * Fills the booking cart bottom sheet from one `State`: which action buttons and progress widget
 * show, the shop, the barber and avatar, the service rows, the time, and, once the order is
 * complete, the price breakdown and total. Text models are resolved against `context` and handed
 * to the injected `renderRow` lambda. Service lists go through `renderServiceRows`, which reuses
 * or rebuilds a container's child rows. When a promo, gift card or discount row that is on screen
 * is being cleared, the host is asked to expand the sheet through `moveToFullStateIfNotThere`.
 * `moveToFullStateCallback` is shared state that the sheet's appearance listener runs once when
 * the sheet is hidden.
 */
package app.dralero.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.squire.mapper.ModelMappers.Companion.highlightBold as highlightSubstring
import app.squire.mapper.ModelMappers.Companion.toPlainText
import app.squire.mapper.ModelMappers.Companion.toServiceText
import app.dralero.ui.addAppearanceCallback
import com.privovik.squireui.utils.setTextResource
import com.privovik.squire.databinding.BottomSheetCartHeaderBinding as BottomSheetBinding
import com.privovik.squire.databinding.BottomSheetCartButtonsBinding as ButtonGroupBinding
import app.viewbinding.KeyValueRowBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.TimeFormatter
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import com.privovik.squireui.images.SquireAvatarView
import kotlin.math.abs
import money.Money

/**
 * Renders the booking cart bottom sheet header and action buttons for a [State].
 */
class DraleRoSummaryRenderer(
    val context: Context,
    behavior: SquireBottomSheetBehavior<FrameLayout>,
    val bindingHeader: BottomSheetBinding,
    val bindingContent: ButtonGroupBinding,
    val renderTips: (BookingOrderSelection?) -> Unit,
    val moveToFullStateIfNotThere: () -> Unit,
    val renderRow: (KeyValueRowBinding, CharSequence?, CharSequence?) -> Unit,
    val onPromoCodeDeleteClicked: (String) -> Unit,
    val onGiftCardDeleteClicked: (String) -> Unit
) {

    /**
     * Input for `bindState`: the booking data plus which primary button set and which edit or
     * progress widget the panel should show.
     */
    data class State(
        val bookingInfo: BookingInfo,
        val primaryAction: DraleRo.State.PanelContent,
        val secondaryAction: DraleRo.State.EditProgress,
        val cartIsNotFullyVisible: Boolean
    ) {
        /**
         * Declared in the class body, so it is left out of `equals`, `hashCode` and the `copy`
         * parameters, but `copy` still recomputes it from the new `bookingInfo`.
         */
        val orderSelection: BookingOrderSelection = bookingInfo.orderSelection

        /**
         * Declared empty; it gives `State` a companion object that extension functions can target.
         */
        companion object
    }

    var pendingCallback: State? = null

    /**
     * One-shot callback, run and then cleared when the sheet's appearance callback reports `false`.
     */
    var moveToFullStateCallback: (() -> Unit)? = null

    /**
     * `behavior` is not kept as a field; this listener is the only place the class uses it.
     */
    init {
        behavior.addAppearanceCallback({ _, visible ->
            if (!visible) {
                // Runs only on a hide report. Clearing it afterwards means a second hide does not
                // run the same callback again.
                moveToFullStateCallback?.invoke()
                moveToFullStateCallback = null
            }
        })
    }

    /**
     * Sets visibility and text on the header and buttons from the whole state on each call, so it
     * can be called again for every new state.
     */
    fun bindState(state: State) {
        // Primary action button
        bindingContent.buttonChooseTime.isVisible = state.primaryAction == DraleRo.State.PanelContent.TimeAdjustment
        // `TimeAdjustment` shows both time buttons, while `Confirmation` and `Payment` each show
        // one button. Any other panel value hides all four.
        bindingContent.buttonNextAvailableTime.isVisible = state.primaryAction == DraleRo.State.PanelContent.TimeAdjustment
        bindingContent.buttonImDone.isVisible = state.primaryAction == DraleRo.State.PanelContent.Confirmation
        bindingContent.buttonToPayment.isVisible = state.primaryAction == DraleRo.State.PanelContent.Payment

        // Progress widget
        bindingHeader.progress.isVisible = state.secondaryAction == DraleRo.State.EditProgress.Progress
        // Progress and the edit button are never shown together. Any other value hides both.
        bindingHeader.buttonEditCart.isVisible = state.secondaryAction == DraleRo.State.EditProgress.Edit

        val orderSelection = state.orderSelection

        bindingHeader.shopName.setTextResource(
            orderSelection.shop?.let { Text.PlainText(it.name) }
        )

        // The final barber choice wins over the effective one. The result is null only when both
        // are null.
        val barberInfo = orderSelection.finalBarberInfo ?: orderSelection.effectiveBarberInfo
        bindingHeader.barberName.setTextResource(
            when (barberInfo) {
                is SelectedBarberInfo.AnyBarber -> Text.ResText(R.string.booking_cart_any_barber)
                is SelectedBarberInfo.WithBarber -> Text.PlainText(barberInfo.barber.profile.shortName)
                null -> null
            }
        )

        // Barber icon
        val isAnyBarber = barberInfo is SelectedBarberInfo.AnyBarber
        // `AnyBarber` shows the generic avatar. `WithBarber` loads initials and a photo URL, which
        // may be null. A null barber hides both avatars.
        when {
            isAnyBarber -> {
                bindingHeader.avatarForBarber.isVisible = false
                bindingHeader.avatarForAnyBarber.isVisible = true
            }
            barberInfo is SelectedBarberInfo.WithBarber -> {
                bindingHeader.avatarForAnyBarber.isVisible = false
                bindingHeader.avatarForBarber.isVisible = true
                bindingHeader.avatarForBarber.state = SquireAvatarView.AvatarState.Load(
                    initials = barberInfo.barber.profile.initials, url = barberInfo.barber.photo?.url
                )
            }
            barberInfo == null -> {
                bindingHeader.avatarForAnyBarber.isVisible = false
                bindingHeader.avatarForBarber.isVisible = false
            }
        }

        val services = orderSelection.services
        val totalPrice = orderSelection.totalPrice

        // `first()` needs a non-null services list to be non-empty. A null list gives a null first
        // service and an empty `otherServices`.
        val firstService = services?.first()
        val otherServices = services?.drop(1).orEmpty()

        bindingHeader.servicesCost.setTextResource(totalPrice.toPlainText())

        // Selected first service
        bindingHeader.mainServiceContainer.renderRow(firstService.toServiceText(false), firstService?.cost?.toPlainText())
        // The first service's cost is shown only when more services follow it.
        bindingHeader.mainServiceContainer.valueView.isVisible = otherServices.isNotEmpty()

        // Other services
        renderServiceRows(
            parent = bindingHeader.otherServicesCollapsedContainer,
            textModels =
            if (otherServices.size >= 3) {
                // Three or more extra services collapse into one "more" row holding their summed
                // price. For example, 1000 + 550 + 450 cents becomes one row of 2000 cents, in the
                // currency of the last service. One or two extras each get their own row.
                listOf(
                    Text.ResText(R.string.booking_cart_other_services_more) to
                            otherServices.sumOf { it.cost.cents }.let { cents ->
                                Money(otherServices.last().cost.currency, cents)
                            }.toPlainText()
                )
            } else {
                // Going from two extras to three changes the row count from 2 to 1, so
                // `renderServiceRows` rebuilds this container.
                otherServices.map { service ->
                    service.toServiceText(true) to service.cost.toPlainText()
                }
            }
        )

        // Detail list for 'other services'
        renderServiceRows(
            parent = bindingHeader.otherServicesExpandedContainer,
            textModels = otherServices.map { it.toServiceText(true) to it.cost.toPlainText() }
        )

        val time = orderSelection.time
        val totalDuration = orderSelection.totalDuration

        // A null time or duration passes a null text for that side of the row.
        bindingHeader.timeContainer.renderRow(
            time?.let { Text.LocalDateText(it.value, R.string.booking_cart_time_date) },
            totalDuration?.let { TimeFormatter.INSTANCE.formatDuration(it) }
        )

        // Tips, the price breakdown, the discounts, the add-code entry and the total are shown
        // only for a complete selection.
        if (orderSelection.isComplete) {
            renderTips(state.bookingInfo.orderSelection)

            bindingHeader.infoSeparator.isVisible = true

            // May be null. The fee rows then get null values, and no discount amounts are shown.
            val priceInfo = state.bookingInfo.priceInformation

            bindingHeader.taxesAndFeesContainer.renderRow(
                Text.ResText(R.string.booking_cart_taxes_and_fees),
                priceInfo?.taxesAndFees.toPlainText()
            )

            // Show booking fees under taxes
            bindingHeader.bookingFeeContainer.renderRow(
                Text.ResText(R.string.booking_cart_booking_fee),
                priceInfo?.bookingFee.toPlainText()
            )

            val promoCode = orderSelection.promoCode
            val promoCodeAmount = priceInfo?.promoCodeAmount
            if (promoCode == null) {
                // Reads the visibility left by the previous bind, so the sheet is asked to expand
                // only when a promo row that is on screen is being removed.
                if (bindingHeader.promoCodeContainer.root.isVisible) {
                    moveToFullStateIfNotThere()
                }
                bindingHeader.promoCodeContainer.renderRow(titleText = null, valueText = null)
                // `bottomContainer` carries the promo delete action. It is cleared here so no
                // stale code is deleted.
                bindingHeader.bottomContainer.setOnClickListener(null)
            } else {
                val promoCodeText = Text.PlainText(promoCode)
                // Calls the injected lambda directly because both texts are already resolved. The
                // code is shown in bold inside the title, and the amount is shown as its absolute
                // value in the success colour (for example, -500 cents shows as 500).
                renderRow(
                    bindingHeader.promoCodeContainer,
                    Text.ResText(
                        R.string.booking_cart_promo_code,
                        listOf(promoCodeText)
                    ).highlightSubstring(promoCodeText, context),
                    promoCodeAmount?.let {
                        Text.ColoredText(Color.ThemeColor(R.attr.squireColorSuccess),
                            Text.ResText(
                                R.string.booking_cart_promo_or_gift_card_value,
                                listOf(it.copy(cents = abs(it.cents)).toPlainText()!!)
                            )
                        ).resolve(context)
                    }
                )

                // Captures the code from this bind, so the delete request names the code that was
                // shown.
                bindingHeader.bottomContainer.setOnClickListener { onPromoCodeDeleteClicked(promoCode) }
            }

            val giftCard = orderSelection.giftCard
            val giftCardAmount = priceInfo?.giftCardAmount
            if (giftCard == null) {
                // Same rule as for the promo row: expand only when a gift card row that is on
                // screen is being removed.
                if (bindingHeader.giftCartContainer.root.isVisible) {
                    moveToFullStateIfNotThere()
                }
                bindingHeader.giftCartContainer.renderRow(titleText = null, valueText = null)
                bindingHeader.middleContainer.setOnClickListener(null)
            } else {
                // The gift card title also takes the amount. A null amount is replaced by empty
                // text, and `trim()` removes the whitespace left where it would have been.
                val promoCodeText = Text.PlainText(giftCard)
                renderRow(
                    bindingHeader.giftCartContainer,
                    Text.ResText(
                        R.string.booking_cart_gift_card,
                        listOf(promoCodeText, giftCardAmount.toPlainText() ?: Text.PlainText(""))
                    ).highlightSubstring(promoCodeText, context).trim(),
                    giftCardAmount?.let {
                        Text.ColoredText(Color.ThemeColor(R.attr.squireColorSuccess),
                            Text.ResText(
                                R.string.booking_cart_promo_or_gift_card_value,
                                listOf(it.copy(cents = abs(it.cents)).toPlainText()!!)
                            )
                        ).resolve(context)
                    }
                )

                // `middleContainer` carries the gift card delete action, as `bottomContainer` does
                // for promo codes.
                bindingHeader.middleContainer.setOnClickListener { onGiftCardDeleteClicked(giftCard) }
            }

            val membershipDiscount = priceInfo?.membershipDiscountAmount
            // The membership discount row has no click action. It uses the same expand-on-removal
            // rule as the rows above.
            if (membershipDiscount == null) {
                if (bindingHeader.membershipDiscountContainer.root.isVisible) {
                    moveToFullStateIfNotThere()
                }
                bindingHeader.membershipDiscountContainer.renderRow(titleText = null, valueText = null)
            } else {
                renderRow(
                    bindingHeader.membershipDiscountContainer,
                    context.getString(R.string.membership_discount_label),
                    membershipDiscount.let {
                        Text.ColoredText(Color.ThemeColor(R.attr.squireColorSuccess),
                            Text.ResText(
                                R.string.booking_cart_promo_or_gift_card_value,
                                listOf(it.copy(cents = abs(it.cents)).toPlainText()!!)
                            )
                        ).resolve(context)
                    }
                )
            }

            val currentlyApplyingCode = priceInfo?.currentlyApplyingCode
            // A code currently being applied turns into a processing subtitle that names it.
            val subtitleResText = currentlyApplyingCode?.let {
                Text.ResText(R.string.booking_cart_promo_or_gift_card_processing, listOf(it))
            }

            if (subtitleResText == null) {
                bindingHeader.addPromoCodeProcessing.isVisible = false
                // The add-code entry stays available while either the promo code slot or the gift
                // card slot is empty.
                bindingHeader.addPromoCode.isVisible =
                    orderSelection.promoCode == null || orderSelection.giftCard == null
            } else {
                bindingHeader.addPromoCode.isVisible = false
                bindingHeader.addPromoCodeProcessing.isVisible = true
                bindingHeader.addPromoCodeProcessing.setTextResource(subtitleResText)
            }

            // The total shown is the outstanding charge from the price information, not the
            // selection's `totalPrice`.
            bindingHeader.totalPrice.setTextResource(priceInfo?.outstandingChargeAmount.toPlainText())
        } else {
            // For an incomplete selection, the tips are cleared and every price and discount view
            // is hidden directly, without going through `renderRow`.
            renderTips(null)

            bindingHeader.infoSeparator.isVisible = false
            bindingHeader.taxesAndFeesContainer.root.isVisible = false
            bindingHeader.bookingFeeContainer.root.isVisible = false
            bindingHeader.promoCodeContainer.root.isVisible = false
            bindingHeader.giftCartContainer.root.isVisible = false
            bindingHeader.membershipDiscountContainer.root.isVisible = false
            bindingHeader.addPromoCodeProcessing.isVisible = false
            bindingHeader.addPromoCode.isVisible = false
        }
    }

    /**
     * Member extension that resolves both text models with `context` and forwards them to the
     * injected `renderRow`. A null model stays null.
     */
    fun KeyValueRowBinding.renderRow(titleText: Text?, valueText: Text?) {
        renderRow.invoke(this, titleText?.resolve(context), valueText?.resolve(context))
    }

    fun renderServiceRows(parent: ViewGroup, textModels: List<Pair<Text?, Text?>>) {
        // Existing children are reused when their count matches, so an unchanged list is only
        // rebound. Otherwise the container is emptied and rebuilt. An empty list removes every
        // existing row.
        val viewBindings = if (parent.childCount == textModels.size) {
            parent.children.map { KeyValueRowBinding.bind(it) }.toList()
        } else {
            parent.removeAllViews()

            val inflater = LayoutInflater.from(context)

            List(textModels.size) {
                // Inflated with `attachToRoot = false`, so it gets layout params from `parent` and
                // is then added exactly once by `addView`.
                val view = inflater.inflate(R.layout.item_booking_cart_row_title_value, parent, false)

                KeyValueRowBinding.bind(view).also { viewBinding ->
                    viewBinding.root.updatePadding(
                        top = viewBinding.root.resources.getDimensionPixelSize(R.dimen.grid_0_5)
                    )
                    // The extra top padding is applied only when a row is inflated. Reused rows
                    // keep the padding they already have.
                    parent.addView(viewBinding.root)
                }
            }
        }

        // Rows are filled by index, which relies on `viewBindings` having exactly
        // `textModels.size` entries.
        textModels.forEachIndexed { index, (firstText, secondText) ->
            viewBindings[index].renderRow(firstText, secondText)
        }
    }
}
