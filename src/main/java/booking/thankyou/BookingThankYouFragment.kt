// DslViewBindingListAdapterDelegate is internal to adapterdelegates4; these lists build it directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.thankyou

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.layout.OffsetAppearance
import booking.thankyou.BackgroundDecoration
import app.ui.bottomsheet.ComposeBottomSheetFragment
import com.privovik.SquireMOTW.R
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.presentation.fragments.bottom_sheet.SquireBottomSheetBehavior
import com.privovik.common.utils.FragmentArgumentProperty
import com.privovik.common.utils.FragmentViewBindingProperty
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.databinding.FragmentBookingThankYouBinding
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYouViewModel
import app.divider.BottomDivider
import booking.spacing.BottomGap
import booking.spacing.TopGap
import booking.ui.displayName
import booking.ui.DslViewBindingListAdapterDelegate
import kotlinx.coroutines.launch
import app.recycler.items.AllCapsTitleItem
import app.recycler.items.AllCapsTitleItemMatcher
import app.recycler.items.AllCapsTitleViewHolderCreator
import app.recycler.items.BlockTextItem
import app.recycler.items.BlockTextItemMatcher
import booking.thankyou.BlockTextParentInflater
import app.recycler.items.BlockTextViewHolderCreator
import app.recycler.items.ClickableTextDelegate
import app.recycler.items.DecoratedListItem
import app.recycler.items.DecoratedListItemMatcher
import booking.thankyou.DecoratedParentInflater
import app.recycler.items.DecoratedViewHolderCreator
import app.recycler.items.EmptyDelegate
import app.recycler.items.EmptyRecyclerViewCallback
import app.recycler.items.LeftRightTextsDelegate
import app.recycler.items.LeftRightTextsItem
import app.recycler.items.LeftRightTextsItemMatcher
import booking.thankyou.LeftRightTextsParentInflater
import app.recycler.items.LeftRightTextsViewHolderCreator
import app.recycler.items.ParentViewInflater
import app.recycler.items.RecyclerViewCreator
import app.recycler.items.RecyclerViewDelegate
import app.recycler.items.RecyclerViewWithDecorationsDelegate
import app.recycler.items.TitleItem
import app.recycler.items.TitleItemMatcher
import booking.thankyou.TitleParentInflater
import money.Money
import booking.thankyou.PaymentStatusStyle
import ui.scrim.ScrimInfo
import app.booking.adapters.AddToCalendarBindingFactory
import app.booking.adapters.AddToCalendarDelegate
import app.booking.adapters.AddToCalendarItemMatcher
import app.booking.adapters.BarberAndServiceBindingFactory
import app.booking.adapters.BarberAndServiceDelegate
import app.booking.adapters.BarberAndServiceItemMatcher
import app.booking.adapters.BookingParentInflater
import app.booking.adapters.BookingThankYouAddToCalendarListItem
import app.booking.adapters.BookingThankYouBarberAndMainServiceListItem
import app.booking.adapters.PaymentMethodBindingFactory
import app.booking.adapters.PaymentMethodDelegate
import app.booking.adapters.PaymentMethodItemMatcher
import app.booking.adapters.PaymentParentInflater
import app.booking.adapters.ShopLocationBindingFactory
import app.booking.adapters.ShopLocationDelegate
import app.booking.adapters.ShopLocationItemMatcher
import app.booking.adapters.ShopLocationListItem
import app.booking.adapters.ShopParentInflater
import app.booking.adapters.ThankYouParentInflater
import app.booking.adapters.TitledIconItem
import booking.thankyou.colored
import booking.thankyou.coloredText
import booking.thankyou.toStatusBadge
import toothpick.config.Module
import toothpick.ktp.binding.module
import app.ui.flow.ScopedViewModelFactory
import app.ui.flow.StoreViewModel
import app.reschedule.ViewClickListener
import app.collapsing.BackPressCallback

/**
 * Bottom sheet shown after a booking. It renders two cards: one for the appointment's services,
 * date, tip, code and totals, and one for the shop and payment. It cannot be swiped away; it
 * closes only through the close button or Back.
 */
class BookingThankYouFragment : ComposeBottomSheetFragment<BookingThankYou.State, BookingThankYou.Msg, BookingThankYou.Deps>(
    0,
    R.layout.fragment_booking_thank_you
) {

    /**
     * Read from the fragment's arguments through a property delegate when first used. getModules
     * reads it to bind the appointment into the injection scope, so the arguments must be set
     * before the scope is built.
     */
    private val appointment: Appointment by FragmentArgumentProperty()
    /**
     * Created on first access, with no locking, so it must first be read on the main thread.
     * ViewModelProvider hands back the same BookingThankYouViewModel for this fragment's store
     * while one exists. ScopedViewModelFactory receives the fragment's scope and the fragment
     * itself. createViewModel returns this instance to the base class.
     */
    private val viewModel: BookingThankYouViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            ScopedViewModelFactory(scope, this)
        ).get(BookingThankYouViewModel::class.java)
    }
    /**
     * Binds to contentView with a non-null assertion. Reading it before the content view exists
     * throws, so use it only from onViewCreated onward, as renderState and getTransitionViews do.
     * The lambda's fragment parameter is not used.
     */
    private val binding: FragmentBookingThankYouBinding by FragmentViewBindingProperty { fragment: BookingThankYouFragment ->
        FragmentBookingThankYouBinding.bind(contentView!!)
    }
    /**
     * Despite the name, this is an OffsetAppearance. Its only use in this class is to be passed to
     * the sheet behavior in setupBehavior.
     */
    private val adapter = OffsetAppearance(0, false)
    /**
     * A transparent sheet background leaves the two list cards, each with its own rounded solid
     * background, as the visible surfaces.
     */
    override fun getBackgroundColor(): Color = Color.ResColor(R.color.transparent)

    /**
     * Appends one module to an empty array. That module binds the argument Appointment as an
     * instance, so objects built in this fragment's scope can inject the appointment being shown.
     */
    override fun getModules(): Array<Module> =
        arrayOf<Module>() + module {
            bind(Appointment::class.java).toInstance(appointment)
        }

    /**
     * Adjusts the bottom sheet behavior after the base class has configured it for the given
     * container.
     */
    override fun setupBehavior(
        behavior: SquireBottomSheetBehavior<FrameLayout>,
        container: ViewGroup
    ) {
        // Calls super first, so the assignments below take effect over anything the base sets on
        // the same properties.
        super.setupBehavior(behavior, container)
        // Gives the behavior the OffsetAppearance held in the field above.
        behavior.setBottomSheetAppearance(adapter)
        // Sets a transparent scrim with 0F as its second value, so no tinted overlay is drawn
        // behind the sheet.
        behavior.appearance = ScrimInfo(Color.ResColor(R.color.transparent), 0F)
        // With hiding turned off, dragging down cannot collapse the sheet out of view. Together
        // with isDismissible this leaves only the close button and Back as exits.
        behavior.isHideableInternal = false
    }

    /**
     * Returning false keeps outside taps and swipes from dismissing the sheet.
     */
    override fun isDismissible(): Boolean = false

    /** Back (the sheet's and, below, the activity's) leaves the flow as the close button does. */
    override fun getResultAction(): () -> Unit = { send(BookingThankYou.Msg.Dismiss) }

    // region ViewDesign

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class must finish its view setup before the binding and the list are touched
        // here.
        super.onViewCreated(view, savedInstanceState)

        // The content starts fully transparent. renderState later launches animateShow when the
        // state carries an enter-animation event.
        binding.root.alpha = 0F

        // Loads the raw success animation for the processing indicator.
        binding.lottieView.apply {
            setAnimation(R.raw.lottie_processing_success)
            // Caps playback at frame 60, so the animation stops at that frame rather than running
            // past it.
            setMaxFrame(60)
        }

        // The close button's clicks go through a ViewClickListener built from this fragment and
        // the id 23.
        binding.close.setOnClickListener(ViewClickListener(this, 23))
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. Being added last, it is the first enabled callback the dispatcher offers Back
        // presses to while the view lives.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(getBackAction()))

        // The list is two levels deep. The outer delegate matches TitleItem and renders a nested
        // RecyclerView with decorations. That inner list resolves each of the TitleItem's children
        // against eight inner delegates. Each delegate pairs a view holder creator or binding
        // factory, an item matcher, a binder and a parent inflater. Any child type without a
        // matching inner delegate here could not be shown. The block-text, shop-location and
        // add-to-calendar binders turn clicks into OnItemClicked messages carrying the tapped
        // item's id.
        binding.list.addDelegates(
            DslViewBindingListAdapterDelegate(
                RecyclerViewCreator,
                TitleItemMatcher(),
                RecyclerViewWithDecorationsDelegate(
                    EmptyRecyclerViewCallback,
                    DslViewBindingListAdapterDelegate(
                        BarberAndServiceBindingFactory,
                        BarberAndServiceItemMatcher(),
                        BarberAndServiceDelegate,
                        ThankYouParentInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        LeftRightTextsViewHolderCreator,
                        LeftRightTextsItemMatcher(),
                        LeftRightTextsDelegate,
                        LeftRightTextsParentInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        DecoratedViewHolderCreator,
                        DecoratedListItemMatcher(),
                        EmptyDelegate,
                        DecoratedParentInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        AllCapsTitleViewHolderCreator,
                        AllCapsTitleItemMatcher(),
                        RecyclerViewDelegate,
                        ParentViewInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        BlockTextViewHolderCreator,
                        BlockTextItemMatcher(),
                        ClickableTextDelegate { id -> dispatch(BookingThankYou.Msg.OnItemClicked(id)) },
                        BlockTextParentInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        ShopLocationBindingFactory,
                        ShopLocationItemMatcher(),
                        ShopLocationDelegate { id -> dispatch(BookingThankYou.Msg.OnItemClicked(id)) },
                        ShopParentInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        PaymentMethodBindingFactory,
                        PaymentMethodItemMatcher(),
                        PaymentMethodDelegate,
                        PaymentParentInflater
                    ),
                    DslViewBindingListAdapterDelegate(
                        AddToCalendarBindingFactory,
                        AddToCalendarItemMatcher(),
                        AddToCalendarDelegate { id -> dispatch(BookingThankYou.Msg.OnItemClicked(id)) },
                        BookingParentInflater
                    ),
                ),
                TitleParentInflater
            )
        )
    }

    // endregion

    // region MVI

    override fun createViewModel(): StoreViewModel<*, *, *> = viewModel

    /**
     * Only the binding's layout view takes part in the base class's transitions.
     */
    override fun getTransitionViews(): List<View> {
        return listOf(binding.layout)
    }

    /**
     * Rebuilds the whole two-card list from the state on every render and hands it to the list in
     * one submitItems call. The enter animation is checked first.
     */
    override fun renderState(state: BookingThankYou.State) {
        // The animation runs only when the event yields non-null content. Consuming it here keeps
        // later renders of the same state from starting the animation again.
        if (state.startEnterAnimation?.getContentIfNotHandled() != null) {
            // Launched in the view lifecycle scope, so the animation coroutine is cancelled if the
            // view is destroyed mid-animation.
            viewLifecycleOwner.lifecycleScope.launch {
                animateShow()
            }
        }

        // Shared by both cards of the list
        val background = BackgroundDecoration.Solid(
            Color.ThemeColor(R.attr.squireColorSystemGray5),
            cornerRadius = R.dimen.grid_1,
            fillingMode = BackgroundDecoration.Mode.FILL,
        )

        // Submits two TitleItem cards: appointment details first, then shop and payment. Both
        // share the solid background. The second argument is passed as null.
        binding.list.submitItems(
            listOf(
                TitleItem(
                    id = state.appointment.id,
                    items = buildList {
                        // The first row needs a non-null barber, because of the !! on the name. It
                        // also needs at least one service, because first() throws on an empty
                        // list. After the assertion, initials read barber without a safe call. The
                        // row shows two prices: costs.services.price as the main service price,
                        // and the first service's own cost as the cost shown in the list.
                        add(
                            BookingThankYouBarberAndMainServiceListItem(
                                id = "BarberAndMainService",
                                barberPhotoUrl = state.appointment.barber?.photo?.thumbnailUrl,
                                barberNameText = Text.PlainText(state.appointment.barber!!.name.displayName),
                                barberInitials = state.appointment.barber.name.initials,
                                mainServiceNameText = Text.PlainText(state.appointment.services.first().name),
                                mainServicePriceText = Text.PlainText(
                                    state.appointment.costs.services.price.formatWith(
                                        Money.createCurrencyFormat()
                                    )
                                ),
                                costShownInList = Text.PlainText(
                                    state.appointment.services.first().cost.formatWith(
                                        Money.createCurrencyFormat()
                                    )
                                ),
                                listItemDecorations = listOf(
                                    TopGap.two,
                                    BottomGap.oneAndHalf,
                                )
                            )

                        )

                        // Every service after the first becomes a secondary-colored "+ name" row
                        // with its cost. With three services, drop(1) yields two rows; with one
                        // service, none are added.
                        addAll(
                            state.appointment.services
                                .drop(1)
                                .map { service ->
                                    LeftRightTextsItem(
                                        id = service.id,
                                        leftText = Text.ColoredText(
                                            Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                                            Text.PlainText("+ ${service.name}")
                                        ),
                                        rightText = Text.ColoredText(
                                            Color.ThemeColor(R.attr.squireColorSecondaryLabel),
                                            Text.PlainText(
                                                service.cost.formatWith(
                                                    Money.createCurrencyFormat()
                                                )
                                            )
                                        ),
                                        listItemDecorations = listOf(TopGap.oneAndQuarter),
                                    )
                                }
                        )

                        // The left text formats the appointment's zoned date-time with the date
                        // string resource. The right text uses duration.toMinutes(), which
                        // truncates, then toInt(). A 45-minute duration selects the "minutes"
                        // plural for quantity 45 and passes 45 as its format argument.
                        add(
                            LeftRightTextsItem(
                                id = "Date",
                                leftText = Text.LocalDateText(
                                    state.appointment.dateTime.zonedDateTime,
                                    R.string.appt_item_time_date,
                                ).colored(),
                                rightText = state.appointment.duration.toMinutes().toInt().let { minutes ->
                                    Text.ResPluralText(R.plurals.minutes, minutes, listOf(minutes))
                                }.colored(),
                                listItemDecorations = listOf(TopGap.oneAndQuarter),
                            )
                        )

                        // The tip row is always added, even when the tip amount is zero. The
                        // formatted amount is passed through coloredText().
                        add(
                            LeftRightTextsItem(
                                id = "Tip",
                                leftText = Text.ResText(R.string.tip),
                                rightText = state.appointment.costs.tip.amount
                                    .formatWith(
                                        Money.createCurrencyFormat()
                                    )
                                    .coloredText(),
                                listItemDecorations = listOf(TopGap.oneAndQuarter),
                            )
                        )

                        // The confirmation code sits on a drawable background. The flag
                        // isRightBackgroundDrawnImmediately is set so that background is drawn
                        // immediately.
                        add(
                            LeftRightTextsItem(
                                id = "ConfirmationCode",
                                leftText = Text.ResText(R.string.confirmation_code),
                                rightText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondary),
                                    Text.PlainText(state.appointment.confirmationCode)
                                ),
                                rightBackground = Image.ResImage(R.drawable.background_confirmation_code),
                                isRightBackgroundDrawnImmediately = true,
                                listItemDecorations = listOf(TopGap.oneAndQuarter),
                            )
                        )

                        // Tapping this row dispatches OnItemClicked with the id "AddToCalendar"
                        // through AddToCalendarDelegate.
                        add(
                            BookingThankYouAddToCalendarListItem(
                                id = "AddToCalendar",
                                listOf(TopGap.two)
                            )
                        )

                        // An item with no content. EmptyDelegate binds nothing, so only its
                        // decorations show: a gap, a gray divider and a gap that separate the
                        // details from the totals.
                        add(
                            DecoratedListItem(
                                listItemDecorations = listOf(
                                    TopGap.two,
                                    BottomDivider.grayDivider,
                                    BottomGap.two,
                                )
                            )
                        )

                        // The total row carries no decorations. It sits directly below the divider
                        // item's bottom gap, in bold with the secondary color on both sides.
                        add(
                            LeftRightTextsItem(
                                id = "TotalPrice",
                                leftText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondary),
                                    Text.AppearanceText(
                                        R.style.TextAppearance_Squire_Body1_Bold,
                                        Text.ResText(R.string.total_price)
                                    )
                                ),
                                rightText = Text.ColoredText(
                                    Color.ThemeColor(R.attr.squireColorSecondary),
                                    Text.AppearanceText(
                                        R.style.TextAppearance_Squire_Body1_Bold,
                                        Text.PlainText(
                                            state.appointment.costs.total.amount
                                                .formatWith(
                                                    Money.createCurrencyFormat()
                                                )
                                        )
                                    )
                                ),
                            )
                        )

                        // The flag picks between an expanded breakdown, with a taxes row and
                        // possibly a booking-fee row, and a single collapsed caption. Exactly one
                        // of the two branches contributes items.
                        if (state.showTaxesAndFeesDetails) {
                            add(
                                LeftRightTextsItem(
                                    id = "Taxes",
                                    leftText = Text.ResText(R.string.thank_you_taxes),
                                    rightText = state.appointment.costs.taxes.amount
                                        .formatWith(
                                            Money.createCurrencyFormat()
                                        )
                                        .coloredText(),
                                    listItemDecorations = listOf(TopGap.oneAndQuarter)
                                )
                            )

                            // The fee row appears only for a positive amount in cents. For
                            // example, 0 cents adds nothing, while 150 cents adds a "BookingFee"
                            // row with no top gap.
                            if (state.appointment.costs.fees.bookingFee.amount.cents > 0) {
                                add(
                                    LeftRightTextsItem(
                                        id = "BookingFee",
                                        leftText = Text.ResText(R.string.thank_you_booking_fee),
                                        rightText = state.appointment.costs.fees.bookingFee.amount
                                            .formatWith(
                                                Money.createCurrencyFormat()
                                            )
                                            .coloredText()
                                    )
                                )
                            }
                        } else {
                            // A caption reading the including-taxes string, followed by a literal
                            // space and then a gray tinted chevron as an image suffix. The space
                            // keeps the text from touching the icon. Tapping it dispatches
                            // OnItemClicked with the id "IncludingTax" through
                            // ClickableTextDelegate.
                            add(
                                BlockTextItem(
                                    id = "IncludingTax",
                                    text = Text.ImageSuffixText(
                                        Text.AppearanceText(
                                            R.style.TextAppearance_Squire_Caption,
                                            Text.ConcatenatedText(
                                                listOf<Text>(
                                                    Text.ResText(R.string.including_taxes_and_fees),
                                                    Text.PlainText(" "),
                                                )
                                            )
                                        ),
                                        Image.TintedImage(
                                            Color.ThemeColor(R.attr.squireColorSystemGray1),
                                            Image.ResImage(R.drawable.ic_chevron_down_tiny)
                                        )
                                    ),
                                )
                            )
                        }

                        // A content-less bottom gap, so the last row of the first card does not
                        // sit against the card's edge.
                        add(
                            DecoratedListItem(
                                listItemDecorations = listOf(BottomGap.two),
                            )
                        )
                    },
                    listItemDecorations = listOf(
                        background,
                        BottomGap.two,
                        TopGap.one
                    )
                ),
                TitleItem(
                    id = state.appointment.id,
                    items = listOfNotNull(
                        run {
                            // The shop row shows the static map image, the shop name and
                            // address.toString(). Tapping it dispatches OnItemClicked with the id
                            // "ShopLocation".
                            ShopLocationListItem(
                                id = "ShopLocation",
                                ptxtMapImageUrl = state.appointment.shop.staticMapUrl,
                                ptxtTitle = Text.PlainText(state.appointment.shop.name),
                                ptxtSubtitle = Text.PlainText(state.appointment.shop.address.toString()),
                                listItemDecorations = listOf(
                                    TopGap.half,
                                )
                            )
                        },

                        DecoratedListItem(
                            listItemDecorations = listOf(
                                TopGap.half,
                                BottomDivider.grayDivider,
                                BottomGap.half,
                            )
                        ),

                        AllCapsTitleItem(
                            id = "PaymentDetailsItem",
                            listItemDecorations = emptyList(),
                            text = Text.ResText(R.string.thank_you_payment_details),
                        ),

                        run {
                            // Read once so that the when branches below can smart-cast it.
                            val payment = state.appointment.payment
                            // Branch order matters. The Google Pay test uses a safe call, so a
                            // null payment is false there and reaches the null branch. The else
                            // branch therefore always sees a non-null payment.
                            when {
                                // The Google Pay brand gets a fixed title and icon. Its badge
                                // comes from the paymentStatus.toStatusBadge() extension rather
                                // than the inline when used for cards.
                                payment?.brand == PaymentCard.CardBrand.GOOGLE_PAY -> {
                                    TitledIconItem(
                                        id = "PaymentMethodItem",
                                        title = Text.ResText(R.string.payment_google_pay),
                                        icon = Image.ResImage(R.drawable.ic_google_pay_gray),
                                        listItemDecorations = listOf(
                                            BottomGap.one,
                                        ),
                                        statusText = state.appointment.paymentStatus.toStatusBadge(),
                                    )
                                }

                                // With no payment the item is null. listOfNotNull then drops it,
                                // leaving the payment-details title directly above the info text.
                                payment == null -> {
                                    null
                                }

                                else -> {
                                    // A card is shown as four dots plus its last four digits, for
                                    // example "•••• 4242". The icon is the brand's iconRes, or
                                    // resource 0 when the brand is null.
                                    TitledIconItem(
                                        id = "PaymentMethodItem",
                                        title = Text.PlainText("•••• ${payment.last4}"),
                                        icon = Image.ResImage(payment.brand?.iconRes ?: 0),
                                        listItemDecorations = listOf(
                                            BottomGap.one,
                                        ),
                                        statusText = when (state.appointment.paymentStatus) {
                                            // Reserved and Paid both produce the same "paid" badge
                                            // in the success color, using grid_0_5 as the
                                            // dimension.
                                            Appointment.PaymentStatus.Reserved,
                                            Appointment.PaymentStatus.Paid -> {
                                                PaymentStatusStyle.Badge(
                                                    Text.ResText(R.string.payment_status_paid),
                                                    Color.ThemeColor(R.attr.squireColorSuccess),
                                                    R.dimen.grid_0_5
                                                )
                                            }

                                            else -> {
                                                // Any other payment status shows the card row
                                                // without a status badge.
                                                null
                                            }
                                        }
                                    )
                                }
                            }
                        },

                        BlockTextItem(
                            id = "PaymentTextInfoItem",
                            listItemDecorations = emptyList(),
                            text = Text.ColoredText(
                                Color.ThemeColor(R.attr.squireColorSystemGray1),
                                Text.AppearanceText(
                                    R.style.TextAppearance_Squire_Caption,
                                    Text.ResText(R.string.thank_you_payment_info_you_will_be_charged)
                                )
                            )
                        ),

                        DecoratedListItem(
                            listItemDecorations = listOf(
                                BottomGap.two
                            )
                        ),
                    ),
                    listItemDecorations = listOf(
                        background,
                        BottomGap.two,
                    ),
                ),
            ),
            null
        )
    }

    // endregion

    companion object
}
