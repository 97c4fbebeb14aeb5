/*
 * Supplies stateless helpers for a booking time-picker screen, plus several layout and state
 * utilities built on library-internal Compose members, which the file-level suppressions make
 * reachable. The calendar builder turns the screen state for one date into a header, a loading
 * placeholder or a grid of time cells. It then adds follow-up rows when nothing is bookable, and
 * it styles each cell through toTimeSlotCell. The alternatives builder produces loading, date and
 * barber rows from two optional lists. The remaining helpers compute cursor bounds, row/column
 * intrinsic sizes with weights, a composition-position-keyed saveable value and a row/column
 * measure policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EQUALS_MISSING")

package app.booking.choosetime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.booking.ui.AlternativeBarberItem
import app.booking.ui.AlternativeDateItem
import app.booking.ui.AlternativeDateLoadingItem
import app.booking.ui.BookingAlternativeBarberLoadingItem
import app.booking.ui.BookingAlternativeBarbersItem
import app.booking.ui.BookingAlternativeDatesItem
import app.booking.ui.BookingAlternativeTitleItem
import app.booking.ui.BookingChooseTimeTimesHeaderItem
import app.booking.ui.BookingChooseTimeTimesItem
import app.booking.ui.BookingChooseTimeTimesItemLoadingItem
import app.booking.ui.BookingTimesAdditionalItemsItem
import booking.layout.DefaultGap
import booking.spacing.TopGap
import api.availability.DayStatus
import com.privovik.SquireMOTW.R
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.times.TimeInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.BookingChooseTimeSelection.State.SelectedSlot
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.roundToInt
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.rowColumnMeasurePolicy
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.SizeMode
import androidx.compose.ui.unit.Dp

object BookingTimeUtils {

    /**
     * A single shared empty array exposed as a static field, so callers can reuse it rather than
     * allocating a new one each time.
     */
    @JvmField
    val NO_ITEMS: Array<Any> = emptyArray()

    /**
     * The index is first mapped from original to transformed text, and the layout is asked for the
     * caret there; a null layout yields Rect.Zero. Only left, top and bottom are kept, and the
     * width is the default cursor thickness in pixels. With reverseLayout the bar is mirrored
     * across width: width 100, left 20 and bar 2 give left 78 and right 80, otherwise left 20 and
     * right 22.
     */
    @JvmStatic
    fun getCursorRect(
        density: Density,
        indexOffset: Int,
        offsetMapping: TransformedText,
        layoutResult: TextLayoutResult?,
        reverseLayout: Boolean,
        width: Int,
    ): Rect = (layoutResult?.getCursorRect(offsetMapping.offsetMapping.originalToTransformed(indexOffset)) ?: Rect.Zero)
        .let { rect ->
            val barWidth = with(density) { DefaultCursorThickness.roundToPx() }
            Rect(
                left = if (reverseLayout) width - rect.left - barWidth else rect.left,
                top = rect.top,
                right = if (reverseLayout) width - rect.left else barWidth + rect.left,
                bottom = rect.bottom,
            )
        }

    /**
     * When orientation equals expectedOrientation, the queried dimension runs along the layout
     * axis and child sizes are summed with spacing; otherwise it runs across, and the largest
     * child size is returned. Children with weight 0 count as fixed, and weights below zero are
     * skipped in both branches.
     */
    @JvmStatic
    fun intrinsicMainSize(
        measurables: List<IntrinsicMeasurable>,
        mainAxisMeasurable: (IntrinsicMeasurable, Int) -> Int,
        crossAxisMeasurable: (IntrinsicMeasurable, Int) -> Int,
        crossAxisSize: Int,
        itemSpacing: Int,
        orientation: LayoutOrientation,
        expectedOrientation: LayoutOrientation,
    ): Int {
        return if (orientation == expectedOrientation) {
            var sameDirectionSum = 0
            var weightSum = 0f
            var maxItemFromWeight = 0

            for (measurable in measurables) {
                val weight = getWeight(weightModifier = getWeightModifier(measurable))
                val itemsSize = mainAxisMeasurable(measurable, crossAxisSize)

                // Fixed children contribute their full size at the given cross size.
                if (weight == 0f) {
                    sameDirectionSum += itemsSize
                } else if (weight > 0f) {
                    weightSum += weight
                    // Each weighted child needs size/weight per unit, and the largest per-unit
                    // need decides for all of them. Sizes 30 at weight 1 and 50 at weight 2 give
                    // 30 and 25, so the unit is 30 and the weighted total is 30 × 3 = 90.
                    maxItemFromWeight = maxOf(maxItemFromWeight, (itemsSize / weight).roundToInt())
                }
            }

            // The spacing counts the gaps between children, size − 1, so an empty list yields
            // −itemSpacing.
            sameDirectionSum + (maxItemFromWeight * weightSum).roundToInt() + itemSpacing * (measurables.size - 1)
        } else {
            // crossAxisSize here is the space budget shared along the layout axis, and the gaps
            // are reserved from it first, never more than the whole budget.
            var fixedSpace = minOf(itemSpacing * (measurables.size - 1), crossAxisSize)
            var crossAxisMax = 0
            var weightedSum = 0f

            for (measurable in measurables) {
                val weight = getWeight(weightModifier = getWeightModifier(measurable))

                if (weight == 0f) {
                    // Each fixed child takes its unbounded preferred extent, clipped to what is
                    // left of the budget. The space is claimed in list order, so earlier children
                    // can leave later ones with less or nothing.
                    val spaceAvailableToMeasurable = minOf(
                        crossAxisMeasurable(measurable, Int.MAX_VALUE),
                        crossAxisSize - fixedSpace,
                    )
                    fixedSpace += spaceAvailableToMeasurable
                    // The child is measured in the queried dimension at the extent it actually
                    // got, and the largest result is kept.
                    val mainAxisSpace = mainAxisMeasurable(measurable, spaceAvailableToMeasurable)
                    crossAxisMax = maxOf(crossAxisMax, mainAxisSpace)
                } else if (weight > 0f) {
                    weightedSum += weight
                }
            }

            // Leftover space per unit of weight: a budget of 200 with 80 already claimed and
            // weights summing to 3 gives 40. An unbounded budget stays unbounded so no arithmetic
            // runs on Int.MAX_VALUE, and with no weights the value goes unused.
            val targetSize = if (weightedSum == 0f) {
                0
            } else if (crossAxisSize == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                (maxOf(crossAxisSize - fixedSpace, 0) / weightedSum).roundToInt()
            }

            // This second pass has to follow the first, because targetSize depends on fixedSpace
            // from all fixed children.
            for (measurable in measurables) {
                val weight = getWeight(weightModifier = getWeightModifier(measurable))

                if (weight > 0f) {
                    // A weight of 2 with a target of 40 measures the child at 80, and an unbounded
                    // target is passed through unchanged.
                    val size =
                        if (targetSize != Int.MAX_VALUE) (targetSize * weight).roundToInt() else Int.MAX_VALUE
                    crossAxisMax = maxOf(crossAxisMax, mainAxisMeasurable(measurable, size))
                }
            }

            crossAxisMax
        }
    }

    /**
     * Any orientation other than LayoutOrientation.Horizontal reads the height.
     */
    @JvmStatic
    fun getSizeForOrientation(sizes: Placeable, orientation: LayoutOrientation): Int =
        if (orientation == enumValueOf<LayoutOrientation>("Horizontal")) sizes.width else sizes.height

    /**
     * Builds the rows for calendar.date. The header always comes first, followed by a loading
     * placeholder, a time grid, or only the additional-items row for non-working days.
     */
    @JvmStatic
    fun buildCalendarItems(
        calendar: State.CalendarInfo,
        state: State,
    ): List<Any> {
        val date = calendar.date
        // Null when times are not loaded yet or have no entry for this date, and then the loading
        // branch below is taken. If several entries share the date, the first one wins.
        val dayInfo = state.times?.firstOrNull { it.date == date }
        return buildList<Any> {
            val dayStatus = dayInfo?.dayStatus
            val availableTotal = dayInfo?.availableTotal
            // The title needs both loaded times and a date, and it is formatted later from the
            // resource pattern.
            val title = if (state.times == null || date == null) null else {
                Text.LocalDateText(
                    date = date,
                    pattern = R.string.choose_time_times_header_date_format,
                )
            }
            // The subtitle needs both a status and a count, and each day status maps to its own
            // string.
            val subtitle = if (dayStatus == null || availableTotal == null) null else {
                when (dayStatus) {
                    // A zero count uses a dedicated string instead of the plural. Otherwise the
                    // count both selects the plural form and fills its argument.
                    DayStatus.Workday -> if (availableTotal == 0) Text.ResText(
                        id = R.string.choose_time_times_header_available_times_zero,
                    ) else Text.ResPluralText(
                        id = R.plurals.choose_time_times_header_available_times,
                        format = availableTotal,
                        formatArgs = listOf(availableTotal),
                    )

                    DayStatus.DayOff -> Text.ResText(
                        id = R.string.choose_time_times_header_available_times_outside_working,
                    )

                    DayStatus.OutsideBookRange -> Text.ResText(
                        id = R.string.choose_time_times_header_available_times_outside_booking,
                    )
                }
            }

            // The header is added even while loading, in which case its title and subtitle may
            // both be null.
            add(
                element = BookingChooseTimeTimesHeaderItem(
                    title = title,
                    subtitle = subtitle,
                ),
            )

            if (dayInfo == null) {
                add(element = BookingChooseTimeTimesItemLoadingItem(3, 10))
            } else if (dayInfo.dayStatus == DayStatus.Workday) {
                // The selection only applies to the day it was made on.
                val selected = if (dayInfo.date == date) state.selectedSlot else null
                // Only the time of day survives, and only when the selected slot's timestamp falls
                // on this date. A day-level selection or no selection leaves no cell highlighted.
                val selectedTime = when (selected) {
                    is SelectedSlot.AvailableSlot -> selected.time.takeIf { it.toLocalDate() == date }?.toLocalTime()
                    is SelectedSlot.UnavailableTimeSlot -> selected.time.takeIf { it.toLocalDate() == date }?.toLocalTime()
                    is SelectedSlot.UnavailableDaySlot -> null
                    null -> null
                }

                val arrange = state.animateTimes

                // Cells are ordered morning, then afternoon, then evening, each keeping the order
                // of its source list and carrying the icon for its part of the day.
                val list = buildList<BookingChooseTimeTimesItem.Cell> {
                    val iconMorning = Image.ResImage(res = R.drawable.ic_morning)
                    addAll(
                        dayInfo.morning.map { toTimeSlotCell(time = it, icon = iconMorning, selectedTime = selectedTime) },
                    )

                    val iconAfternoon = Image.ResImage(res = R.drawable.ic_afternoon)
                    addAll(
                        dayInfo.afternoon.map { toTimeSlotCell(time = it, icon = iconAfternoon, selectedTime = selectedTime) },
                    )

                    val iconEvening = Image.ResImage(res = R.drawable.ic_evening)
                    addAll(
                        dayInfo.evening.map { toTimeSlotCell(time = it, icon = iconEvening, selectedTime = selectedTime) },
                    )
                }

                add(element = BookingChooseTimeTimesItem(3, dayInfo.date, list, arrange))

                // When no slot of the day is available, the follow-up row is appended under the
                // grid. A null scrollToAlternatives counts as false.
                if (dayInfo.allTimes.none { it.isAvailable }) {
                    add(
                        element = BookingTimesAdditionalItemsItem(
                            DefaultGap,
                            3,
                            dayInfo.date,
                            state.scrollToAlternatives == true,
                        ),
                    )
                }
            } else {
                // Days other than workdays get no grid at all, only the follow-up row with a
                // different top gap.
                add(
                    element = BookingTimesAdditionalItemsItem(
                        TopGap.three,
                        3,
                        dayInfo.date,
                        state.scrollToAlternatives == true,
                    ),
                )
            }
        }
    }

    /**
     * Styling follows a fixed precedence: the cell matching selectedTime first, then an available
     * slot, then an unavailable slot with alternatives, then any other slot. Icon tint and text
     * share one color.
     */
    @JvmStatic
    fun toTimeSlotCell(
        time: TimeInfo,
        icon: Image,
        selectedTime: LocalTime?,
    ): BookingChooseTimeTimesItem.Cell {
        // The selected cell uses the on-primary color and available cells use secondary.
        // Unavailable cells use secondary at 40% alpha whether or not they have alternatives.
        val color = if (selectedTime == time.time) {
            Color.ThemeColor(res = R.attr.squireColorOnPrimary)
        } else {
            if (time.isAvailable) {
                Color.ThemeColor(res = R.attr.squireColorSecondary)
            } else {
                Color.AlphaColor(
                    alpha = 0.4f,
                    color = Color.ThemeColor(res = R.attr.squireColorSecondary),
                )
            }
        }

        return BookingChooseTimeTimesItem.Cell(
            tag = time.time,
            image = Image.TintedImage(
                tint = color,
                image = icon,
            ),
            text = Text.ColoredText(
                color = color,
                text = Text.LocalDateText(
                    date = time.time,
                    pattern = R.string.choose_time_times_working_time_format,
                ),
            ),
            style = when {
                // The selected cell is drawn plain over the primary-tinted background set below,
                // and available cells get a gray outline.
                selectedTime == time.time -> BookingChooseTimeTimesItem.Cell.Style.Plain
                time.isAvailable -> BookingChooseTimeTimesItem.Cell.Style.Outlined(
                    color = Color.ThemeColor(
                        res = R.attr.squireColorSystemGray3,
                    ),
                )

                // Unavailable cells with alternatives get a bordered, filled style. Unavailable
                // cells without them fall to the else branch and appear plain on a gray fill.
                time.hasAlternatives -> BookingChooseTimeTimesItem.Cell.Style.OutlinedFilled(
                    colorBorder = Color.ThemeColor(
                        res = R.attr.squireColorSystemGray3,
                    ),
                    colorContent = Color.ThemeColor(
                        res = R.attr.squireColorSystemGray2,
                    ),
                )

                else -> BookingChooseTimeTimesItem.Cell.Style.Plain
            },
            ripple = Image.ResImage(res = R.drawable.ripple_radius_12dp),
            background = when {
                // The background follows the same precedence as the style. An available cell has
                // no background, so only its outline shows.
                selectedTime == time.time -> Image.TintedImage(
                    tint = Color.ThemeColor(res = R.attr.squireColorPrimary),
                    image = Image.ResImage(res = R.drawable.background_rounded_12),
                )

                time.isAvailable -> null

                time.hasAlternatives -> Image.ResImage(
                    res = R.drawable.background_booking_choose_time_cell_unavailable,
                )

                else -> Image.TintedImage(
                    tint = Color.ThemeColor(res = R.attr.squireColorSystemGray3),
                    image = Image.ResImage(res = R.drawable.background_rounded_12),
                )
            },
        )
    }

    /**
     * Yields loading placeholders when either list is still null, and content rows when at least
     * one section has entries. When both loaded lists are empty, the result is empty. The barber
     * section appears only when alternativesTitle is non-null.
     */
    @JvmStatic
    fun buildAlternatives(
        alternativesTitle: Text?,
        barbers: List<Barber>?,
        alternativeTitle: Text,
        dates: List<LocalDate>?,
        selectedDate: LocalDate?,
        selectedBarber: Barber?,
    ): List<Any> = buildList<Any> {
        val datesTitle = BookingAlternativeTitleItem(
            title = alternativeTitle,
        )
        val barbersTitle = alternativesTitle?.let {
            BookingAlternativeTitleItem(
                title = it,
            )
        }

        val hasDates = dates?.isNotEmpty() == true
        val hasBarbers = barbersTitle != null && barbers?.isNotEmpty() == true

        // If either list is missing, both sections show placeholders, even if the other list has
        // already loaded.
        if (dates == null || barbers == null) {
            add(element = datesTitle)

            add(element = AlternativeDateLoadingItem(3, 2))

            barbersTitle?.let {
                add(element = barbersTitle)

                add(element = BookingAlternativeBarberLoadingItem(2, 2))
            }
        } else if (hasDates || hasBarbers) {
            if (hasDates) {
                // At most 6 dates are shown when barbers appear too, and 9 otherwise; these are
                // the first entries in the given order.
                val i = if (hasBarbers) 6 else 9

                val shownDates = dates.take(i)

                add(element = datesTitle)

                // Weekday and month come from resource patterns while the day number is plain
                // text, and a card is marked selected by equality with selectedDate.
                val datesList = shownDates
                    .map { date ->
                        AlternativeDateItem(
                            date = date,
                            weekDay = Text.LocalDateText(
                                date = date,
                                pattern = R.string.choose_time_alternatives_date_week_day_format,
                            ),
                            dayOfMonth = Text.PlainText(
                                text = date.dayOfMonth.toString(),
                            ),
                            month = Text.LocalDateText(
                                date = date,
                                pattern = R.string.choose_time_alternatives_date_month_format,
                            ),
                            selected = selectedDate == date,
                        )
                    }

                add(element = BookingAlternativeDatesItem(3, datesList))
            }
            if (hasBarbers) {
                // The non-null assertion holds because hasBarbers requires barbersTitle to be
                // non-null.
                add(element = barbersTitle!!)

                // All barbers are shown without a cap. The status is empty text when there is no
                // next available time, and a card is enabled only when the barber has available
                // times.
                val barbersList = barbers.map { barber ->
                    AlternativeBarberItem(
                        barber = barber,
                        name = Text.PlainText(
                            text = barber.info.firstName,
                        ),
                        image = barber.info.image,
                        photoUrl = barber.photo?.url,
                        status = when (val time = barber.nextAvailable) {
                            null -> Text.PlainText(
                                text = "",
                            )

                            else -> Text.LocalDateText(
                                date = time,
                                pattern = R.string.choose_time_alternatives_barbers_availability,
                            )
                        },
                        enabled = barber.availableTimes.isNotEmpty(),
                        selected = selectedBarber == barber,
                    )
                }

                add(element = BookingAlternativeBarbersItem(2, barbersList))
            }
        }
    }

    /**
     * Row and Column weight modifiers store their data as RowColumnParentData, so any other or
     * missing parent data yields null.
     */
    @JvmStatic
    fun getWeightModifier(item: IntrinsicMeasurable): RowColumnParentData? =
        item.parentData as? RowColumnParentData

    /**
     * A null parent data gives weight 0, which intrinsicMainSize treats as a fixed child.
     */
    @JvmStatic
    fun getWeight(weightModifier: RowColumnParentData?): Float =
        weightModifier?.weight ?: 0f

    // The saved value is keyed by the composition position; the key argument is not consulted.
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun <T : Any> rememberSaveableWithKey(
        vararg inputs: Any?,
        saver: Saver<T, out Any> = autoSaver(),
        key: String? = null,
        init: () -> T,
    ): T {
        // Base-36 text of the composition position hash, so each call site gets its own registry
        // slot.
        val finalKey = currentCompositeKeyHash.toString(36)
        // The cast lets restore accept whatever type the registry returns for the key.
        val restoringSaver = saver as Saver<T, Any>
        val registry = LocalSaveableStateRegistry.current
        // consumeRestored removes the stored entry, so only the first computation can restore. A
        // later recompute caused by changed inputs runs init instead.
        val value = remember(*inputs) {
            registry?.consumeRestored(finalKey)?.let { restoringSaver.restore(it) } ?: init()
        }
        // The holder always carries the latest saver, so the registered provider uses it without
        // registering again.
        val saverHolder = remember { mutableStateOf(saver) }
        saverHolder.value = saver
        if (registry != null) {
            // The provider is registered again whenever the registry, key or value changes.
            // onDispose removes the old registration first, so the registry never saves a stale
            // value.
            DisposableEffect(registry, finalKey, value) {
                val entry = registry.registerProvider(finalKey) {
                    with(saverHolder.value) {
                        // canBeSaved is checked on each value the saver emits.
                        SaverScope { registry.canBeSaved(it) }.save(value)
                    }
                }
                onDispose { entry.unregister() }
            }
        }
        return value
    }

    /**
     * Only reorders the arguments for the private helper. The arrangement receives the total size,
     * the child sizes, the layout direction and the density, and writes child positions into the
     * last array. A crossAxisSize outside SizeMode's ordinals throws on the array lookup.
     */
    @JvmStatic
    fun createFlowMeasurePolicy(
        orientation: LayoutOrientation,
        arrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
        crossAxisSpacing: Float,
        crossAxisSize: Int,
        crossAxisAlignment: CrossAxisAlignment,
    ): MeasurePolicy = rowColumnMeasurePolicyOf(
        orientation,
        crossAxisSpacing,
        crossAxisSize,
        arrangement,
        crossAxisAlignment,
    )

    /**
     * The library's row/column measure policy; crossAxisSize is the ordinal of its SizeMode
     * (Wrap, Expand) and crossAxisSpacing the spacing in dp.
     */
    private fun rowColumnMeasurePolicyOf(
        orientation: LayoutOrientation,
        crossAxisSpacing: Float,
        crossAxisSize: Int,
        arrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
        crossAxisAlignment: CrossAxisAlignment,
    ): MeasurePolicy = rowColumnMeasurePolicy(
        orientation,
        arrangement,
        Dp(crossAxisSpacing),
        enumValues<SizeMode>()[crossAxisSize],
        crossAxisAlignment,
    )
}
