// DslViewBindingListAdapterDelegate is internal to adapterdelegates4; these lists build it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.addtip.ExtendedActionClickListener
import app.layout.ConstrainedHeight
import app.layout.OffsetAppearance
import app.list.ListItem2 as ListItem
import app.listitem.ActionRowBinder
import app.listitem.ActionRowBindingFactory
import app.listitem.ActionRowItemMatcher
import app.listitem.ActionRowViewHolderCreator
import app.listitem.AddCodeBindingFactory
import app.listitem.DecorationsListItemMatcher as AddCodeItemMatcher
import app.listitem.DecorationsListItem as AddCodeListItem
import app.listitem.AddCodeParentInflater
import app.listitem.ClickBindingDelegate
import app.listitem.ContactInformationListItem
import app.listitem.CheckmarkListItem as PaymentMethodListItem
import app.listitem.ShimmerBindingInitializer
import app.listitem.ShimmerCardInflater
import app.listitem.ShimmerItemPredicate
import app.listitem.DecorationListItem as ShimmerListItem
import app.listitem.ShimmerViewHolderCreator
import app.listitem.ShopInfoBindingFactory
import app.listitem.ShopInfoListItem
import app.listitem.ShopInfoListItemMatcher
import app.listitem.ShopInfoParentInflater
import app.listitem.ShopInfoViewBinder
import app.listitem.IdentifiedListItem as TermsOfServiceListItem
import app.listitem.TosBindingInitializer
import app.listitem.TosCardInflater
import app.listitem.TosItemPredicate
import app.listitem.TosViewHolderCreator
import app.listitem.ContactInfoAdapterDelegates.createContactInfoAdapter
import app.listitem.createPaymentMethodAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.recycler.items.BlockTextBindingFactory
import app.recycler.items.BlockTextItem
import app.recycler.items.BlockTextItemMatcher
import app.recycler.items.BlockTextViewHolderCreator
import app.recycler.items.ClickableTextDelegate
import app.recycler.items.LeftRightTextsBindingFactory
import app.recycler.items.LeftRightTextsDelegate
import app.recycler.items.LeftRightTextsItem
import app.recycler.items.LeftRightTextsItemMatcher
import app.recycler.items.LeftRightTextsViewHolderCreator
import app.recycler.items.PrimaryButtonBindingFactory
import app.recycler.items.PrimaryButtonDelegate
import app.recycler.items.PrimaryButtonItem
import app.recycler.items.PrimaryButtonItemMatcher
import app.recycler.items.PrimaryButtonViewHolderCreator
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.views.shopDisplayInfo
import booking.payment.PaymentMethodItemFactory
import booking.spacing.BottomGap
import booking.spacing.TopGap
import com.privovik.SquireMOTW.R
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.delegates.TopRightActionState
import com.privovik.common.presentation.fragments.delegates.buttonOrLoading
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingConfirmationBinding
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmation
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirmationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import money.Money
import ui.scrim.ScrimInfo
import booking.ui.DslViewBindingListAdapterDelegate
import app.booking.chooselocation2.formatted
import app.listitem.BookingConfirmationContactInfoListItem
import app.listitem.ContactInfoDelegate
import app.listitem.ContactInfoInflater
import app.listitem.ContactInfoItemPredicate
import app.listitem.ContactInfoParentFactory
import com.privovik.entities.formatted

/**
 * A bottom-sheet screen that confirms a booking. It shows a list of the shop, the payment method,
 * the customer's contact details, a price summary, a book button and the terms of service. Each
 * render call rebuilds that list in full from BookingConfirmation.State. The adapter delegates
 * registered in onViewCreated turn taps into BookingConfirmation events sent through dispatch to
 * the view model. The render pass also sets whether the sheet can be dismissed, switches the
 * top-right close button with a loader, and restarts a fullscreen animation for the new state.
 * setupBehavior applies a scrim and a constrained-height appearance to the sheet.
 */
class BookingConfirmationFragment :
    BaseBottomSheetFragment<BookingConfirmation.State, BookingConfirmation.Event, BookingConfirmation.Deps>(
        0,
        R.layout.fragment_booking_confirmation
    ) {

    /**
     * Binds to the fragment's root view, and the !! throws if binding is read before that view
     * exists or after it is gone. That is why every use sits in view callbacks or in lambdas run
     * later.
     */
    private val binding by FragmentViewBindingProperty { fragment: BookingConfirmationFragment ->
        FragmentBookingConfirmationBinding.bind(fragment.rootView()!!)
    }

    /**
     * Lazy with no locking, so its first access must happen on a single thread. ViewModelProvider
     * returns the instance already held in this fragment's store and uses the factory only when
     * none exists yet.
     */
    private val viewModel: BookingConfirmationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(deps(), this))
            .get(BookingConfirmationViewModel::class.java)
    }

    /**
     * Hands the base class the same lazily created view model, typed as a StoreViewModel over this
     * screen's State and Event.
     */
    override fun viewModel(): StoreViewModel<BookingConfirmation.State, BookingConfirmation.Event, *> {
        return viewModel
    }

    private val sheetState by lazy { OffsetAppearance(0, false) }
    /**
     * This is the appearance that setupBehavior passes to setBottomSheetAppearance.
     */
    private val behaviorConfig by lazy { ConstrainedHeight }

    /**
     * Both views are given as lambdas, so binding is only read when render calls setState. At that
     * point either the header loader or the close button is shown.
     */
    private val buttonOrLoadingDelegate by buttonOrLoading(
        loading = { binding.headerLoader },
        button = { binding.close },
    )

    /**
     * Holds the job running the current fullscreen animation, and gives the delegate a callback
     * that cancels it. render replaces the job on every state.
     */
    private var fullscreenAnimJob: Job? by fragmentLifecycleVar<Job>(
        cancel = { it.cancel() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Set before calling super so the flag is already true while the base class creates the
        // view.
        createViewFlag = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every screen item type gets its own delegate. Clicks only dispatch events: the BOOK
        // button sends Retry, the add-code row sends Dismiss, the action row sends Close, and the
        // contact card sends OnContactInformationClicked. Payment rows pass their id, and the
        // contact form passes each property change message. The list has to be set up here, before
        // any render submits items.
        binding.list.setDelegates(
            DslViewBindingListAdapterDelegate(
                PrimaryButtonBindingFactory,
                PrimaryButtonItemMatcher(),
                PrimaryButtonDelegate { dispatch(BookingConfirmation.Event.Retry) },
                PrimaryButtonViewHolderCreator
            ),
            DslViewBindingListAdapterDelegate(
                LeftRightTextsBindingFactory,
                LeftRightTextsItemMatcher(),
                LeftRightTextsDelegate,
                LeftRightTextsViewHolderCreator
            ),
            DslViewBindingListAdapterDelegate(
                TosCardInflater,
                TosItemPredicate(),
                TosBindingInitializer,
                TosViewHolderCreator
            ),
            DslViewBindingListAdapterDelegate(
                AddCodeBindingFactory,
                AddCodeItemMatcher(),
                ClickBindingDelegate { dispatch(BookingConfirmation.Event.Dismiss) },
                AddCodeParentInflater
            ),
            DslViewBindingListAdapterDelegate(
                ShopInfoBindingFactory,
                ShopInfoListItemMatcher(),
                ShopInfoViewBinder,
                ShopInfoParentInflater
            ),
            DslViewBindingListAdapterDelegate(
                BlockTextBindingFactory,
                BlockTextItemMatcher(),
                ClickableTextDelegate(null),
                BlockTextViewHolderCreator
            ),
            DslViewBindingListAdapterDelegate(
                ActionRowBindingFactory,
                ActionRowItemMatcher(),
                ActionRowBinder { dispatch(BookingConfirmation.Event.Close) },
                ActionRowViewHolderCreator
            ),
            DslViewBindingListAdapterDelegate(
                ShimmerCardInflater,
                ShimmerItemPredicate(),
                ShimmerBindingInitializer,
                ShimmerViewHolderCreator
            ),
            // The signed-in customer's contact card: a tap opens the contact edit.
            DslViewBindingListAdapterDelegate(
                ContactInfoInflater.INSTANCE,
                ContactInfoItemPredicate(),
                ContactInfoDelegate { dispatch(BookingConfirmation.Event.OnContactInformationClicked) },
                ContactInfoParentFactory.INSTANCE
            ),
            createPaymentMethodAdapter { id ->
                dispatch(BookingConfirmation.Event.OnPaymentMethodClicked(id))
            },
            createContactInfoAdapter { msg ->
                dispatch(BookingConfirmation.Event.OnContactInformationPropertyChanged(msg))
            }
        )
        // The close button is the view that buttonOrLoadingDelegate swaps with the header loader.
        binding.close.setOnClickListener(ExtendedActionClickListener(this, 22))
    }

    /**
     * Only the list is returned here, so the header with its close button is left out of the views
     * the base class treats as animated.
     */
    override fun getAnimatedViews(): List<View> {
        return listOf(binding.list)
    }

    /**
     * Items are added in a fixed order: shop info, payment title, payment section, new-customer
     * contact form or existing-customer card, price summary, book button, then terms of service.
     * Because each call rebuilds everything, no item from an earlier state is kept.
     */
    override fun render(state: BookingConfirmation.State) {
        val items = ArrayList<ListItem>()
        // While a child step is loading, the payment rows, the contact items and the terms item
        // are all built disabled.
        val enabled = !state.childLoading
        val shop = state.shop
        // If the shop has no photos, the image url is null and the barbershop placeholder drawable
        // is given instead.
        items.add(
            ShopInfoListItem(
                "SHOP_INFO",
                shopDisplayInfo(shop, false),
                shop.photos.firstOrNull()?.url,
                R.drawable.barbershop_placeholder,
                shop.address.formatted(),
                emptyList()
            )
        )
        items.add(
            BlockTextItem(
                "payment_method_title",
                listOf(BottomGap.Title),
                Text.ColoredText(
                    Color.ThemeColor(com.stripe.android.R.attr.colorSecondary),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_Body1_Bold,
                        Text.ResText(R.string.confirm_booking_payment_method)
                    )
                )
            )
        )
        val paymentMethodsInfo = state.paymentMethodsInfo
        // A card still being created wins over everything else. It is shown as one selected but
        // disabled row with the fixed id CARD_IN_CREATION, even when a method is already selected
        // or methods are loading.
        if (paymentMethodsInfo.cardInCreation != null) {
            items.add(
                PaymentMethodItemFactory.create(
                    PaymentMethod.StripeCard("CARD_IN_CREATION", paymentMethodsInfo.cardInCreation),
                    true,
                    false
                )
            )
        } else {
            val selectedMethod = paymentMethodsInfo.selected
            if (selectedMethod != null) {
                // With a selection, only that one method is listed, marked selected. The other
                // saved methods and the credit/debit card row are not shown.
                items.add(PaymentMethodItemFactory.create(selectedMethod, true, enabled))
            } else if (paymentMethodsInfo.isLoading) {
                // With no selection, a single shimmer placeholder stands in for the list while the
                // methods load.
                items.add(ShimmerListItem())
            } else {
                // With nothing selected and nothing loading, every method is listed unselected.
                // After them comes a credit/debit card row, so an empty methods() still leaves
                // that one row.
                items.addAll(
                    paymentMethodsInfo.methods().map { PaymentMethodItemFactory.create(it, false, enabled) }
                )
                items.add(
                    PaymentMethodListItem(
                        "CREDIT_DEBIT_CARD",
                        BottomGap.Item,
                        Image.ResImage(R.drawable.ic_payment_card_v2),
                        Text.ResText(R.string.credit_debit_card),
                        false,
                        enabled
                    )
                )
            }
        }
        // Contact details are only asked for a new customer paying with something other than Google Pay
        val selectedPaymentMethod = state.paymentMethodsInfo.selected
        // This block runs only when yourInformation is New. The card built further down needs
        // Existed or ExistedUpdating, so a single state never shows both the form and the card.
        if (selectedPaymentMethod != null &&
            selectedPaymentMethod !is PaymentMethod.GooglePay &&
            state.yourInformation is BookingConfirmation.YourInformation.New
        ) {
            items.add(
                BlockTextItem(
                    "your_info_title",
                    listOf(TopGap.Section, BottomGap.Title),
                    Text.ColoredText(
                        Color.ThemeColor(com.stripe.android.R.attr.colorSecondary),
                        Text.AppearanceText(
                            R.style.TextAppearance_Squire_Body1_Bold,
                            Text.ResText(R.string.confirm_booking_your_information)
                        )
                    )
                )
            )
            val yourInformation = state.yourInformation
            // The condition above tested this same property. require smart-casts the local copy so
            // its contactInformation can be read.
            require(yourInformation is BookingConfirmation.YourInformation.New)
            items.add(
                ContactInformationListItem(
                    yourInformation.contactInformation,
                    enabled,
                    listOf(TopGap.ContactInfo)
                )
            )
        }
        // A signed-in customer books with their saved details, shown on a card that a tap opens for editing; while a
        // change is saved the card shows the new details.
        val shownCustomer = when (val information = state.yourInformation) {
            is BookingConfirmation.YourInformation.Existed -> information.customer
            is BookingConfirmation.YourInformation.ExistedUpdating -> information.tempCustomer
            else -> null
        }
        // Name parts that are null are dropped before joining. For example, firstName "Ana" with
        // lastName null gives "Ana", not "Ana null". A missing phone or email shows as an empty
        // string.
        if (shownCustomer != null) {
            items.add(
                BookingConfirmationContactInfoListItem(
                    listOfNotNull(shownCustomer.name.firstName, shownCustomer.name.lastName).joinToString(" "),
                    shownCustomer.phone?.formatted ?: "",
                    shownCustomer.email ?: "",
                    enabled
                )
            )
        }
        val priceInformation = state.priceInformation
        // The summary rows go into a separate list and are appended as one block after the contact
        // section.
        val summaryItems = ArrayList<ListItem>()
        // Tapping this row dispatches Dismiss, through the delegate registered in onViewCreated.
        summaryItems.add(AddCodeListItem("SUMMARY_ADD_CODE", listOf(TopGap.Summary, BottomGap.Item)))
        // Unlike the taxes and total rows, this row is given no gap list, so only its named texts
        // are set.
        summaryItems.add(
            LeftRightTextsItem(
                "subtotal",
                leftText = Text.ColoredText(
                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_SubHeadline1,
                        Text.ResText(R.string.subtotal)
                    )
                ),
                rightText = Text.ColoredText(
                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_SubHeadline1,
                        Text.PlainText(priceInformation.subtotal.format(Money.defaultFormat()))
                    )
                )
            )
        )
        summaryItems.add(
            LeftRightTextsItem(
                "taxes_and_fees",
                listOf(TopGap.Taxes),
                Text.ColoredText(
                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_SubHeadline1,
                        Text.ResText(R.string.taxes_n_fees)
                    )
                ),
                Text.ColoredText(
                    Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_SubHeadline1,
                        Text.PlainText(priceInformation.taxes.format(Money.defaultFormat()))
                    )
                )
            )
        )
        // The total uses the primary label color and the medium text style, while subtotal and
        // taxes use the secondary color. Each amount is formatted with Money.defaultFormat().
        summaryItems.add(
            LeftRightTextsItem(
                "total",
                listOf(TopGap.Total),
                Text.ColoredText(
                    Color.ThemeColor(R.attr.squireColorPrimaryLabel),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_SubHeadline1Medium,
                        Text.ResText(R.string.total)
                    )
                ),
                Text.ColoredText(
                    Color.ThemeColor(R.attr.squireColorPrimaryLabel),
                    Text.AppearanceText(
                        R.style.TextAppearance_Squire_SubHeadline1Medium,
                        Text.PlainText(priceInformation.total.format(Money.defaultFormat()))
                    )
                )
            )
        )
        items.addAll(summaryItems)
        // Whether this button is enabled comes only from bookButtonEnabled, not from childLoading.
        // A tap dispatches Retry.
        items.add(
            PrimaryButtonItem(
                "BOOK",
                Text.ResText(R.string.confirm_booking_button_book),
                TopGap.Button,
                state.bookButtonEnabled
            )
        )
        // The flag passed here is !state.childLoading, the same value as enabled above.
        items.add(TermsOfServiceListItem("terms_of_service", !state.childLoading, listOf(TopGap.Section)))
        binding.list.submitItems(items, ScrollToTopOnStateChange(this, state, binding))
        // Cleared after every submit, so list updates are applied without item change animations.
        binding.list.itemAnimator = null
        // While a child step is loading, the sheet cannot be dismissed.
        dismissable = !state.childLoading
        // Close and Success both show the check mark, and only Loading shows the progress bar.
        buttonOrLoadingDelegate.setState(
            when (state.topRightAction) {
                BookingConfirmation.TopRightAction.Close -> TopRightActionState.CheckMark
                BookingConfirmation.TopRightAction.Loading -> TopRightActionState.ProgressBar
                BookingConfirmation.TopRightAction.Success -> TopRightActionState.CheckMark
            }
        )
        // Stop the previous animation before starting one for the new state
        if (fullscreenAnimJob?.isActive == true) {
            fullscreenAnimJob?.cancel(null)
        }
        // Launched in the view lifecycle scope, so the animation is also cancelled when the view
        // is destroyed. Each render starts a fresh one for its own state.
        fullscreenAnimJob = viewLifecycleOwner.lifecycleScope.launch {
            playFullscreenAnimation(state, this@BookingConfirmationFragment)
        }
    }

    override fun setupBehavior(
        behavior: SquireBottomSheetBehavior<FrameLayout>,
        container: ViewGroup,
    ) {
        // The base setup runs first, and the scrim and appearance set here are applied on top of
        // it. requireContext throws if the fragment is not attached.
        super.setupBehavior(behavior, container)
        behavior.appearance = ScrimInfo.fromContext(requireContext())
        behavior.setBottomSheetAppearance(behaviorConfig)
    }

    override fun usesSheetInset(): Boolean = false

    companion object
}
