package app.booking.choosetime

import app.booking.ui.AlternativeBarberItem
import app.booking.ui.AlternativeDateItem
import app.booking.ui.BookingAlternativeTitleItem
import app.booking.ui.BookingChooseTimeTimesHeaderItem
import app.booking.ui.BookingTimesUnavailableDayItem
import app.list.ListItem2
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State.SelectedSlot
import com.privovik.squireui.list.SquireRecyclerView
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.TemporalAccessor
import api.availability.DayStatus

/*
 * The names under which the choose-time screen (BookingTimeUtils, BookingChooseTimeFragment) reads
 * the day, barber and selection models and builds its texts and list items.
 */

/** The day this info is for. */
val DayInfo.date: LocalDate get() = day

/** Whether the day is a workday, a day off or outside the booking range. */
val DayInfo.dayStatus: DayStatus get() = dayType

/** How many times of the day can be booked. */
val DayInfo.availableTotal: Int get() = suggestedCount

val DayInfo.morning: List<TimeInfo> get() = allMorningTimes

val DayInfo.afternoon: List<TimeInfo> get() = allAfternoonTimes

val DayInfo.evening: List<TimeInfo> get() = allEveningTimes

/** The date the calendar has selected, if any. */
val State.CalendarInfo.date: LocalDate? get() = selectedDate

/**
 * Whether a day without free times (closed, outside the booking range or taken) offers its "Next available time": while
 * the loaded days have free times (null before they are loaded), as the builder's `== true` reads it.
 */
val State.scrollToAlternatives: Boolean? get() = hasAvailableDays

val SelectedSlot.UnavailableDaySlot.primaryBarberInfo get() = primaryBarberSelectionInfo

/** The barber's name, as the alternatives read it. */
val Barber.info: Name get() = name

/** The initials shown in place of a missing photo. */
val Name.image: String get() = initials

/** The barber's known bookable times: the next available one, when there is one. */
val Barber.availableTimes: List<LocalDateTime> get() = listOfNotNull(nextAvailableTime)

operator fun Text.LocalDateText.Companion.invoke(date: TemporalAccessor, pattern: Int): Text.LocalDateText =
    Text.LocalDateText(date, pattern)

operator fun Text.ResText.Companion.invoke(id: Int): Text.ResText = Text.ResText(id, null)

operator fun Text.ResPluralText.Companion.invoke(id: Int, format: Int, formatArgs: List<Any?>?): Text.ResPluralText =
    Text.ResPluralText(id, format, formatArgs)

operator fun Text.PlainText.Companion.invoke(text: String?): Text.PlainText = Text.PlainText(text.orEmpty())

operator fun Color.ThemeColor.Companion.invoke(res: Int): Color.ThemeColor = Color.ThemeColor(res)

operator fun Image.ResImage.Companion.invoke(res: Int): Image.ResImage = Image.ResImage(res)

fun BookingChooseTimeTimesHeaderItem(title: Text?, subtitle: Text?): BookingChooseTimeTimesHeaderItem =
    BookingChooseTimeTimesHeaderItem(title, subtitle)

fun BookingAlternativeTitleItem(title: Text): BookingAlternativeTitleItem = BookingAlternativeTitleItem(title)

fun AlternativeDateItem(date: LocalDate, weekDay: Text, dayOfMonth: Text, month: Text, selected: Boolean): AlternativeDateItem =
    AlternativeDateItem(date, weekDay, dayOfMonth, month, selected)

/** [enabled] has no place in the cell; the cell shows the Instagram mark when the barber has photos. */
@Suppress("UNUSED_PARAMETER")
fun AlternativeBarberItem(
    barber: Barber,
    name: Text,
    image: String,
    photoUrl: String?,
    status: Text,
    enabled: Boolean,
    selected: Boolean,
): AlternativeBarberItem =
    AlternativeBarberItem(barber, name, image, photoUrl, status, barber.instagramPhotos.isNotEmpty(), selected)

fun BookingTimesUnavailableDayItem(day: LocalDate, barber: Text, text: Text): BookingTimesUnavailableDayItem =
    BookingTimesUnavailableDayItem(day, barber, text)

/** The fragment's form of [BookingTimeUtils.buildAlternatives]. */
fun BookingTimeUtils.buildAlternatives(
    titleRes: Text?,
    alternativeBarbers: List<Barber>?,
    alternativeDatesTitleRes: Text,
    alternativeDates: List<LocalDate>?,
    date: LocalDate?,
    barber: Barber?,
): List<Any> = buildAlternatives(titleRes, alternativeBarbers, alternativeDatesTitleRes, alternativeDates, date, barber)

/** Shows [items] (all list items) and runs [onFinish] once they are applied. */
@Suppress("UNCHECKED_CAST")
fun SquireRecyclerView.addItems(items: List<Any>, onFinish: (() -> Unit)?) =
    submitItems(items as List<ListItem2>, onFinish)
