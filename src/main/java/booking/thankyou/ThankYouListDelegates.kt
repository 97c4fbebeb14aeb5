package booking.thankyou

import app.booking.adapters.TitledIconItem
import app.list.ListItem2
import app.recycler.items.AllCapsTitleItem
import app.recycler.items.BlockTextItem
import app.recycler.items.DecoratedListItem
import app.recycler.items.LeftRightTextsItem
import app.recycler.items.RecyclerWithDecorationsItem
import booking.spacing.BookingDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireRecyclerView

/*
 * The thank-you sheet's list is built from the shared list-item delegates, which are Java function
 * objects (each with an INSTANCE) and list items whose constructors name their arguments
 * differently. These declarations hand them to the sheet as the Kotlin values, function types and
 * named-argument factories that BookingThankYouFragment uses.
 */

/** A row that is itself a list: each created inner list gets onBind, then the given delegates. */
fun RecyclerViewWithDecorationsDelegate(
    onBind: (SquireRecyclerView) -> Unit,
    vararg delegates: AdapterDelegate<List<ListItem2>>
): Any = app.recycler.items.RecyclerViewWithDecorationsDelegate(onBind, arrayOf(*delegates))

/* The shared row parts that are Java singletons, as the values the sheet names. */
val RecyclerViewCreator: Any get() = app.recycler.items.RecyclerViewCreator.INSTANCE
val LeftRightTextsViewHolderCreator: Any get() = app.recycler.items.LeftRightTextsViewHolderCreator.INSTANCE
val DecoratedViewHolderCreator: Any get() = app.recycler.items.DecoratedViewHolderCreator.INSTANCE
val AllCapsTitleViewHolderCreator: Any get() = app.recycler.items.AllCapsTitleViewHolderCreator.INSTANCE
val BlockTextViewHolderCreator: Any get() = app.recycler.items.BlockTextViewHolderCreator.INSTANCE
val BarberAndServiceBindingFactory: Any get() = app.booking.adapters.BarberAndServiceBindingFactory.INSTANCE
val ShopLocationBindingFactory: Any get() = app.booking.adapters.ShopLocationBindingFactory.INSTANCE
val PaymentMethodBindingFactory: Any get() = app.booking.adapters.PaymentMethodBindingFactory.INSTANCE
val AddToCalendarBindingFactory: Any get() = app.booking.adapters.AddToCalendarBindingFactory.INSTANCE
val EmptyRecyclerViewCallback: (SquireRecyclerView) -> Unit get() = { recyclerView -> app.recycler.items.EmptyRecyclerViewCallback.INSTANCE.invoke(recyclerView) }
val LeftRightTextsDelegate: Any get() = app.recycler.items.LeftRightTextsDelegate.INSTANCE
val EmptyDelegate: Any get() = app.recycler.items.EmptyDelegate.INSTANCE
val RecyclerViewDelegate: Any get() = app.recycler.items.RecyclerViewDelegate.INSTANCE
val BarberAndServiceDelegate: Any get() = app.booking.adapters.BarberAndServiceDelegate.INSTANCE
val PaymentMethodDelegate: Any get() = app.booking.adapters.PaymentMethodDelegate.INSTANCE
val ParentViewInflater: Any get() = app.recycler.items.ParentViewInflater.INSTANCE
val ThankYouParentInflater: Any get() = app.booking.adapters.ThankYouParentInflater.INSTANCE
val ShopParentInflater: Any get() = app.booking.adapters.ShopParentInflater.INSTANCE
val PaymentParentInflater: Any get() = app.booking.adapters.PaymentParentInflater.INSTANCE
val BookingParentInflater: Any get() = app.booking.adapters.BookingParentInflater.INSTANCE

/** A card: a titled inner list with its decorations. */
fun TitleItem(
    id: String,
    items: List<ListItem2>,
    listItemDecorations: List<BookingDecoration> = emptyList(),
): RecyclerWithDecorationsItem = RecyclerWithDecorationsItem(id, items, listItemDecorations)

/** The barber's photo and name over the main service, its price and the services' total. */
fun BookingThankYouBarberAndMainServiceListItem(
    id: String,
    barberPhotoUrl: String?,
    barberNameText: Text,
    barberInitials: String,
    mainServiceNameText: Text,
    mainServicePriceText: Text,
    costShownInList: Text,
    listItemDecorations: List<BookingDecoration> = emptyList(),
) = app.booking.adapters.BookingThankYouBarberAndMainServiceListItem(
    id = id,
    barberPhotoUrl = barberPhotoUrl,
    barberName = barberNameText,
    barberInitials = barberInitials,
    totalPrice = mainServicePriceText,
    serviceName = mainServiceNameText,
    servicePrice = costShownInList,
    decorations = listItemDecorations,
)

/**
 * A label and a value. The shared row has no background behind its value, so rightBackground
 * and isRightBackgroundDrawnImmediately are not drawn.
 */
fun LeftRightTextsItem(
    id: String,
    leftText: Text,
    rightText: Text,
    rightBackground: Image? = null,
    isRightBackgroundDrawnImmediately: Boolean = false,
    listItemDecorations: List<BookingDecoration> = emptyList(),
) = LeftRightTextsItem(id = id, decorations = listItemDecorations, leftText = leftText, rightText = rightText)

/** An empty row that only carries decorations (gaps, dividers). */
fun DecoratedListItem(listItemDecorations: List<BookingDecoration>) = DecoratedListItem(listItemDecorations)

fun BlockTextItem(id: String, text: Text, listItemDecorations: List<BookingDecoration> = emptyList()) =
    BlockTextItem(id, listItemDecorations, text)

fun AllCapsTitleItem(id: String, listItemDecorations: List<BookingDecoration>, text: Text) =
    AllCapsTitleItem(id, listItemDecorations, text)

fun ShopLocationListItem(
    id: String,
    ptxtMapImageUrl: String?,
    ptxtTitle: Text,
    ptxtSubtitle: Text,
    listItemDecorations: List<BookingDecoration> = emptyList(),
) = app.booking.adapters.ShopLocationListItem(id, ptxtMapImageUrl, ptxtTitle, ptxtSubtitle, listItemDecorations)

/** The payment method row; the shared row draws no status badge, so statusText is not shown. */
fun TitledIconItem(
    id: String,
    title: Text,
    icon: Image,
    listItemDecorations: List<BookingDecoration>,
    statusText: PaymentStatusStyle?,
) = TitledIconItem(id, icon, title, listItemDecorations, null)
