/*
 * Holds the state, actions and effects of the choose-time step of the booking flow, along with the
 * helpers that turn a tapped date into a new state and build the loaders for availability and
 * alternatives. A State holds the shop, the barber info, the services, the calendar mode and
 * focused date, the loaded day infos and the selected slot. selectDate derives a new State from it
 * and, for a day that cannot be booked, adds a loader that fetches alternatives for that date.
 * Each create…Loader picks a barber-specific loader when the barber info is WithBarber, and a
 * shop-wide one otherwise. State and its nested types write themselves to a Parcel by hand, so
 * every createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_time.selection

import android.os.Parcel
import android.os.Parcelable
import app.booking.choosetime.LoadBarberAlternativesForDate
import app.booking.choosetime.LoadBarberAlternativesForDateTime
import app.booking.choosetime.LoadBarberAvailability
import app.booking.choosetime.LoadBarberNextAvailableTimeAfterDate
import app.booking.choosetime.LoadShopAlternativesForDate
import app.booking.choosetime.LoadShopAlternativesForDateTime
import app.booking.choosetime.LoadShopAvailability
import app.booking.choosetime.LoadShopNextAvailableTimeAfterDate
import app.booking.mappers.SendToolbarInputEffect
import com.privovik.common.logging.ErrorReporter
import app.error.text.ApiResult
import com.github.terrakok.cicerone.Router
import app.state.ReducerProvider
import app.state.Update
import app.util.DateUtils as RealmCloser
import api.availability.DayStatus
import api.availability.BarberAlternatives
import com.privovik.SquireMOTW.BuildConfig
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower
import com.privovik.common.data.service.Service
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.data.features.times.AvailabilityTimesRepository
import com.privovik.squire.data.features.times.DateTimeInfo
import com.privovik.squire.data.features.times.DayInfo
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.choose_time.selection.data.BookingChooseTimeSelectionArgs
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import javax.inject.Inject
import ui.booking.BookingStepFlow

/**
 * Namespace object: it only groups the types and functions of this step and keeps no state of its
 * own.
 */
@Suppress("unused", "OPT_IN_USAGE")
object BookingChooseTimeSelection {

  /**
   * Inputs to this step. The …Result actions carry the date or date-time they were requested for
   * next to the ApiResult, so the outcome arrives together with the request it answers.
   */
  sealed class Action {
    object Dismiss : Action()
    object Retry : Action()
    object Back : Action()
    object Reset : Action()

    object Refresh : Action()
    data class OnDateClicked(val date: LocalDate) : Action()
    data class OnVisibleMonthUpdated(val month: YearMonth) : Action()
    data class OnTimeClicked(val date: LocalDate, val time: LocalTime) : Action()
    data class OnTimeDeselected(val dateTime: LocalDateTime) : Action()
    data class OnDateDeselected(val date: LocalDate) : Action()
    data class SelectNextAvailableTimeAfterDate(val date: LocalDate) : Action()
    /**
     * Outcome of the request built by createAlternativeLoader for this date.
     */
    data class NextAvailableTimeAfterDateResult(val date: LocalDate, val result: ApiResult<DateTimeInfo>) : Action()
    /**
     * Outcome of the request built by createTimeLoader for this date-time.
     */
    data class DateTimeAlternativesResult(val dateTime: LocalDateTime, val result: ApiResult<BarberAlternatives>) : Action()
    /**
     * Outcome of the request built by createDayLoader for this date.
     */
    data class DateAlternativesResult(val date: LocalDate, val result: ApiResult<BarberAlternatives>) : Action()
    data class OnAlternativeDateClicked(val date: LocalDate) : Action()
    data class OnAlternativeBarberClicked(val barber: Barber) : Action()
    data class OnAlternativeBarberInfoClicked(val barber: Barber) : Action()
    data class OnUnavailableSlotDeselected(val dateTime: LocalDateTime) : Action()

    /**
     * Outcome of the range request built by createRangeLoader or createInitialLoader.
     */
    data class AvailabilityResult(val result: ApiResult<List<DayInfo>>) : Action()

    /** Opens the month view at the focused date (from the week view). */
    object OnExpandCalendarClicked : Action()
  }

  /**
   * Outputs sent upward through ParentListener.onEffect.
   */
  sealed class Effect {
    object Finish : Effect()
    object Cancel : Effect()
    data class BarberTimeSelected(
      val barberSelectionInfo: SelectedBarberInfo,
      val dateTime: LocalDateTime,
      val timeAvailable: Boolean
    ) : Effect() {
      /**
       * Overrides the generated toString and prints the same three fields, but under the label
       * BarberAndTimeSelected instead of the class name.
       */
      override fun toString(): String {
        return "BarberAndTimeSelected(" +
          "barberSelectionInfo=$barberSelectionInfo" +
          ", dateTime=$dateTime" +
          ", timeAvailable=$timeAvailable" +
          ")"
      }
    }
  }

  /**
   * Receiver for this step's Effects, supplied through Deps.parentListener.
   */
  interface ParentListener {
    fun onEffect(effect: Effect)
  }

  /**
   * Immutable screen state; every change goes through copy. dayInfoStorage is null until
   * availability has been loaded, and selectedSlot is null when nothing is picked.
   */
  data class State(
    val shop: Shop,
    val barberInfo: SelectedBarberInfo,
    val services: List<Service>,
    val calendarInfo: CalendarInfo,
    val dayInfoStorage: DayInfoStorage?,
    val selectedSlot: SelectedSlot?,
    val shouldAnimateTimeSlots: Boolean
  ) : Parcelable {
    /**
     * Computed once at construction, so each copy recomputes it from the dayInfoStorage it is
     * given.
     */
    val dayInfos: Set<DayInfo>? = dayInfoStorage?.dayInfos
    /**
     * Null while nothing is loaded, false for an empty set, and true only if at least one day has
     * availability above zero. For example, three days all at availability 0 give false.
     */
    val hasAvailableDays = dayInfos?.let { infos -> infos.isNotEmpty() && infos.any { it.availability > 0 } }

    /** The stored day infos under the name the time list builder (BookingTimeUtils) reads. */
    val times: Set<DayInfo>? get() = dayInfos

    /** Whether the time slots animate, under the name the time list builder reads. */
    val animateTimes: Boolean get() = shouldAnimateTimeSlots

    /**
     * Field order here is the wire format: shop, barber info, service count and services, calendar
     * info, a 0/1 presence flag and storage, selected slot, animate flag. The CREATOR below must
     * read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Written directly instead of through writeParcelable, so no class name goes in front and
      // the reader must call Shop.CREATOR itself.
      shop.writeToParcel(dest, flags)
      dest.writeParcelable(barberInfo, flags)
      // The count comes first so the reader knows how many services to read with repeat.
      dest.writeInt(services.size)
      for (service in services) {
        dest.writeParcelable(service, flags)
      }
      calendarInfo.writeToParcel(dest, flags)
      // The 0/1 flag lets a null storage be told apart from a written one, because DayInfoStorage
      // is written directly.
      if (dayInfoStorage == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dayInfoStorage.writeToParcel(dest, flags)
      }
      // writeParcelable accepts null, and readParcelable then gives null back, which restores "no
      // slot selected".
      dest.writeParcelable(selectedSlot, flags)
      dest.writeInt(if (shouldAnimateTimeSlots) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
      @JvmField
      @Suppress("DEPRECATION")
      val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
          val shop = Shop.CREATOR.createFromParcel(parcel)
          // The barber info is always written non-null, so the !! holds for any parcel written by
          // writeToParcel above.
          val barberSelectionInfo = parcel.readParcelable<SelectedBarberInfo>(State::class.java.classLoader)!!
          val services = ArrayList<Service>().apply {
            repeat(parcel.readInt()) {
              add(parcel.readParcelable<Service>(State::class.java.classLoader)!!)
            }
          }
          val calendarInfo = CalendarInfo.CREATOR.createFromParcel(parcel)
          // Reads the presence flag: 0 means null, and any other value means the storage follows.
          val dayInfoStorage = if (parcel.readInt() == 0) null else DayInfoStorage.CREATOR.createFromParcel(parcel)
          val selectedSlot = parcel.readParcelable<SelectedSlot>(State::class.java.classLoader)
          return State(
            shop,
            barberSelectionInfo,
            services,
            calendarInfo,
            dayInfoStorage,
            selectedSlot,
            shouldAnimateTimeSlots = parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<out State?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * Calendar position: the visible range (mode) and the focused date, which may be null.
     */
    data class CalendarInfo(
      val mode: Mode,
      val selectedDate: LocalDate?
    ) : Parcelable {
      /** The focused date, under the name the update function (UpdateReference) reads. */
      val initialDate: LocalDate? = selectedDate

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mode, flags)
        // writeSerializable accepts a null date, so selectedDate keeps its nullability across the
        // parcel.
        dest.writeSerializable(selectedDate)
      }

      override fun describeContents() = 0

      /**
       * Either a seven-day week strip or a whole month; containsDate tells whether a date lies in
       * the visible range.
       */
      sealed class Mode : Parcelable {
        abstract fun containsDate(localDate: LocalDate): Boolean

        /**
         * For example, a firstVisibleDay on the 10th makes the 10th through the 16th visible.
         */
        data class Week(val firstVisibleDay: LocalDate) : Mode() {
          override fun containsDate(localDate: LocalDate): Boolean {
            // The visible range runs from firstVisibleDay to firstVisibleDay plus six days, both
            // inclusive: the seven days CalendarStateUpdater gives the week strip.
            return firstVisibleDay <= localDate && localDate <= firstVisibleDay.plusDays(6)
          }

          override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(firstVisibleDay)
          }

          override fun describeContents() = 0

          companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Week> {
              override fun createFromParcel(parcel: Parcel): Week {
                return Week(parcel.readSerializable() as LocalDate)
              }

              override fun newArray(size: Int): Array<out Week?> {
                return arrayOfNulls(size)
              }
            }
          }
        }

        /**
         * Contains a date only when RealmCloser.toYearMonth of that date equals visibleMonth, so
         * any day of that month matches and the 1st of the next month does not.
         */
        data class Month(val visibleMonth: YearMonth) : Mode() {
          override fun containsDate(localDate: LocalDate): Boolean {
            val visibleMonthDate = visibleMonth
            return visibleMonthDate == RealmCloser.toYearMonth(localDate)
          }

          override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(visibleMonth)
          }

          override fun describeContents(): Int = 0

          companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Month> {
              override fun createFromParcel(parcel: Parcel): Month {
                return Month(parcel.readSerializable() as YearMonth)
              }

              override fun newArray(size: Int): Array<out Month?> {
                return arrayOfNulls(size)
              }
            }
          }
        }
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarInfo> {
          // Reads the mode and then the date, the same order as writeToParcel. The mode is always
          // written, hence the !!.
          override fun createFromParcel(parcel: Parcel): CalendarInfo {
            return CalendarInfo(
              parcel.readParcelable<Mode>(CalendarInfo::class.java.classLoader)!!,
              parcel.readSerializable() as LocalDate?
            )
          }

          override fun newArray(size: Int): Array<out CalendarInfo?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * What the user has picked: a free slot, a day that cannot be booked, or a time that is taken.
     */
    sealed class SelectedSlot : Parcelable {
      override fun describeContents(): Int = 0

      data class AvailableSlot(
        val barberSelectionInfo: SelectedBarberInfo,
        val dateTime: LocalDateTime
      ) : SelectedSlot() {
        /**
         * Constant true on this variant.
         */
        val isAvailable: Boolean = true

        /** The chosen date and time, under the name the time list builder reads. */
        val time: LocalDateTime get() = dateTime

        /**
         * Barber info first, then the date-time, matching the CREATOR below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeParcelable(barberSelectionInfo, flags)
          dest.writeSerializable(dateTime)
        }

        companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<AvailableSlot> {
            override fun createFromParcel(parcel: Parcel): AvailableSlot {
              return AvailableSlot(parcel.readParcelable(AvailableSlot::class.java.classLoader)!!, parcel.readSerializable() as LocalDateTime)
            }

            override fun newArray(size: Int): Array<out AvailableSlot?> {
              return arrayOfNulls(size)
            }
          }
        }
      }

      /**
       * A tapped day that cannot be booked. previousCalendarInfo keeps the calendar as it was
       * before the tap. alternativeBarbers and alternativeDates stay null until filled, and
       * selectDate starts alternativeBarbers as an empty list for AnyBarber.
       */
      data class UnavailableDaySlot(
        val primaryBarberSelectionInfo: SelectedBarberInfo,
        val previousCalendarInfo: CalendarInfo,
        val primaryDate: LocalDate,
        val type: UnavailableReason,
        val alternativeBarbers: List<Barber>?,
        val alternativeDates: List<LocalDate>? = null
      ) : SelectedSlot() {

        enum class UnavailableReason { DayOff, OutsideBookRange }

        /**
         * Wire order: barber info, previous calendar, date, reason name, barber list, date list.
         * Each list is written as a 0/1 presence flag and then size and items, so null and empty
         * stay distinct.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeParcelable(primaryBarberSelectionInfo, flags)
          previousCalendarInfo.writeToParcel(dest, flags)
          dest.writeSerializable(primaryDate)
          // The reason is stored by name, and the reader calls valueOf on it, so the written name
          // must match an existing constant.
          dest.writeString(type.name)
          if (alternativeBarbers == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(alternativeBarbers.size)
            for (b in alternativeBarbers) {
              b.writeToParcel(dest, flags)
            }
          }

          if (alternativeDates == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(alternativeDates.size)
            for (v in alternativeDates) {
              dest.writeSerializable(v)
            }
          }
        }

        companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<UnavailableDaySlot> {
            override fun createFromParcel(parcel: Parcel): UnavailableDaySlot {
              return UnavailableDaySlot(
                parcel.readParcelable(UnavailableDaySlot::class.java.classLoader)!!,
                CalendarInfo.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as LocalDate,
                UnavailableReason.valueOf(parcel.readString()!!),
                when (parcel.readInt()) {
                  // Presence flag 0 restores null. Otherwise the size is read, then that many
                  // barbers.
                  0 -> null
                  else -> ArrayList<Barber>().apply {
                    repeat(parcel.readInt()) {
                      add(Barber.CREATOR.createFromParcel(parcel))
                    }
                  }
                },
                when (parcel.readInt()) {
                  0 -> null
                  else -> ArrayList<LocalDate>().apply {
                    repeat(parcel.readInt()) {
                      add(parcel.readSerializable() as LocalDate)
                    }
                  }
                }
              )
            }

            override fun newArray(size: Int): Array<out UnavailableDaySlot?> {
              return arrayOfNulls(size)
            }
          }
        }
      }

      /**
       * A requested date-time that is taken, with optional alternative barbers or dates. selection
       * records which alternative was picked and is null when none was.
       */
      data class UnavailableTimeSlot(
        val primaryBarberSelectionInfo: SelectedBarberInfo,
        val primaryDateTime: LocalDateTime,
        val alternativeBarbers: List<Barber>?,
        val alternativeDates: List<LocalDate>? = null,
        val selection: Selection? = null
      ) : SelectedSlot() {

        /** The unavailable date and time asked for, under the name the time list builder reads. */
        val time: LocalDateTime get() = primaryDateTime


        /**
         * The alternative picked for a taken slot: another barber, or another date at the same
         * time of day.
         */
        sealed class Selection : Parcelable {
          data class WithBarber(val barber: Barber) : Selection() {
            /**
             * Written directly, so the CREATOR reads it back with Barber.CREATOR.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
              barber.writeToParcel(dest, flags)
            }

            override fun describeContents() = 0

            companion object {
              @JvmField
              val CREATOR = object : Parcelable.Creator<WithBarber> {
                override fun createFromParcel(parcel: Parcel): WithBarber {
                  return WithBarber(Barber.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<out WithBarber?> {
                  return arrayOfNulls(size)
                }
              }
            }
          }

          data class WithDate(val date: LocalDate) : Selection() {
            override fun writeToParcel(dest: Parcel, flags: Int) {
              dest.writeSerializable(date)
            }

            override fun describeContents() = 0

            companion object {
              @JvmField
              val CREATOR = object : Parcelable.Creator<WithDate> {
                override fun createFromParcel(parcel: Parcel): WithDate {
                  return WithDate(parcel.readSerializable() as LocalDate)
                }

                override fun newArray(size: Int): Array<out WithDate?> {
                  return arrayOfNulls(size)
                }
              }
            }
          }

          override fun describeContents(): Int = 0
        }

        /**
         * The barber of a WithBarber selection when one is picked. In every other case, including
         * a WithDate selection or no selection, it falls back to the originally chosen barber
         * info.
         */
        val effectiveBarberInfo by lazy {
          when (selection) {
            is Selection.WithBarber -> SelectedBarberInfo.WithBarber(selection.barber)
            else -> primaryBarberSelectionInfo
          }
        }

        /**
         * Keeps the requested time of day and moves only the date. For example, a taken slot at
         * 14:30 with WithDate(d) resolves to d at 14:30. Any other case keeps primaryDateTime.
         */
        val resolvedDateTime = when (selection) {
          is Selection.WithDate -> selection.date.atTime(primaryDateTime.toLocalTime())
          else -> primaryDateTime
        }

        /**
         * True for either kind of selection. It is computed at construction, as resolvedDateTime
         * is.
         */
        val hasSelection = selection != null

        /**
         * Same list encoding as UnavailableDaySlot, followed by the nullable selection last. The
         * CREATOR reads them in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeParcelable(primaryBarberSelectionInfo, flags)
          dest.writeSerializable(primaryDateTime)
          if (alternativeBarbers == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(alternativeBarbers.size)
            for (b in alternativeBarbers) {
              b.writeToParcel(dest, flags)
            }
          }
          if (alternativeDates == null) {
            dest.writeInt(0)
          } else {
            dest.writeInt(1)
            dest.writeInt(alternativeDates.size)
            for (v in alternativeDates) {
              dest.writeSerializable(v)
            }
          }
          // A null selection is written as null and read back as null.
          dest.writeParcelable(selection, flags)
        }

        companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<UnavailableTimeSlot> {
            override fun createFromParcel(parcel: Parcel): UnavailableTimeSlot {
              return UnavailableTimeSlot(
                parcel.readParcelable(UnavailableTimeSlot::class.java.classLoader)!!,
                parcel.readSerializable() as LocalDateTime,
                when (parcel.readInt()) {
                  0 -> null
                  else -> ArrayList<Barber>().apply {
                    repeat(parcel.readInt()) {
                      add(Barber.CREATOR.createFromParcel(parcel))
                    }
                  }
                },
                when (parcel.readInt()) {
                  0 -> null
                  else -> ArrayList<LocalDate>().apply {
                    repeat(parcel.readInt()) {
                      add(parcel.readSerializable() as LocalDate)
                    }
                  }
                },
                parcel.readParcelable(UnavailableTimeSlot::class.java.classLoader)
              )
            }

            override fun newArray(size: Int): Array<out UnavailableTimeSlot?> {
              return arrayOfNulls(size)
            }
          }
        }
      }
    }
  }

  /**
   * Applies a tap on a calendar day. It first computes the calendar change, then overlays an
   * unavailable-day slot and an alternatives loader when the day is a day off or outside the
   * booking range. The date must be among the loaded day infos.
   */
  fun selectDate(state: State, date: LocalDate): Update<State, Action, Deps> {
    val dayInfo = state.dayInfos?.find { it.day == date }
    // Also reached when no availability is loaded yet, because dayInfos is then null.
    if (dayInfo == null) {
      // Fails fast in non-release builds; release builds report the error and keep the state.
      val error = AssertionException("Failed requirement")
      if (BuildConfig.BUILD_TYPE != "release") {
        throw error
      }
      ErrorReporter.report(error)
      return Update(state, emptySet())
    }

    val calInfo = state.calendarInfo
    // Week mode changes state only for a new date inside the visible strip. Month mode always
    // collapses to a week that starts at the tapped date.
    val newCalendarInfo: Update<State, Action, Deps> = if (calInfo.mode is State.CalendarInfo.Mode.Week) {
      val calendarInfo = state.calendarInfo
      when {
        // Re-tapping the focused date leaves the state and the selected slot untouched.
        calendarInfo.selectedDate == date -> Update(state, emptySet())
        // A new date in the visible week becomes focused, clears the old slot and animates the
        // time slots in.
        state.calendarInfo.mode.containsDate(date) -> Update(
          state.copy(
            calendarInfo = state.calendarInfo.copy(selectedDate = date),
            selectedSlot = null,
            shouldAnimateTimeSlots = true
          ),
          emptySet()
        )
        else -> Update(state, emptySet())
      }
    } else {
      // Leaving month view starts the week strip at the tapped date itself. Slots animate only
      // when the focused date changes, so re-opening the focused day does not animate.
      Update(
        state.copy(
          calendarInfo = State.CalendarInfo(
            mode = State.CalendarInfo.Mode.Week(firstVisibleDay = date),
            selectedDate = date
          ),
          selectedSlot = null,
          shouldAnimateTimeSlots = state.calendarInfo.selectedDate != date
        ),
        emptySet()
      )
    }

    // The day type decides the slot. A workday keeps the calendar result as is. The other two
    // cases record why the day cannot be booked and request alternatives.
    return when (dayInfo.dayType) {
      DayStatus.Workday -> newCalendarInfo
      // The slot is built even when the calendar result left the state unchanged, so re-tapping a
      // day off loads its alternatives again. previousCalendarInfo is the calendar before this
      // tap.
      DayStatus.DayOff -> {
        Update(
          newCalendarInfo.state.copy(
            selectedSlot = State.SelectedSlot.UnavailableDaySlot(
              primaryBarberSelectionInfo = state.barberInfo,
              previousCalendarInfo = state.calendarInfo,
              primaryDate = date,
              type = State.SelectedSlot.UnavailableDaySlot.UnavailableReason.DayOff,
              alternativeBarbers = if (state.barberInfo is SelectedBarberInfo.AnyBarber) emptyList() else null
            ),
            shouldAnimateTimeSlots = false
          ),
          newCalendarInfo.effects + createDayLoader(newCalendarInfo.state, date)
        )
      }
      // Same as the day-off case, except for the recorded reason.
      DayStatus.OutsideBookRange -> {
        Update(
          newCalendarInfo.state.copy(
            selectedSlot = State.SelectedSlot.UnavailableDaySlot(
              primaryBarberSelectionInfo = state.barberInfo,
              previousCalendarInfo = state.calendarInfo,
              primaryDate = date,
              type = State.SelectedSlot.UnavailableDaySlot.UnavailableReason.OutsideBookRange,
              alternativeBarbers = if (state.barberInfo is SelectedBarberInfo.AnyBarber) emptyList() else null
            ),
            shouldAnimateTimeSlots = false
          ),
          newCalendarInfo.effects + createDayLoader(newCalendarInfo.state, date)
        )
      }
    }
  }

  /**
   * Loads alternatives for a whole date. A WithBarber selection uses the barber variant, and any
   * other barber info uses the shop variant.
   */
  fun createDayLoader(state: State, date: LocalDate): ReducerProvider<Deps, Action> {
    val info = state.barberInfo
    return if (info is SelectedBarberInfo.WithBarber) {
      LoadBarberAlternativesForDate(info.barber, state.shop, state.services, date)
    } else {
      LoadShopAlternativesForDate(state.shop, state.services, date)
    }
  }

  /**
   * Loads alternatives for one taken date-time. The barber or shop variant is chosen the same way
   * as in createDayLoader.
   */
  fun createTimeLoader(state: State, time: LocalDateTime): ReducerProvider<Deps, Action> {
    val info = state.barberInfo
    return if (info is SelectedBarberInfo.WithBarber) {
      LoadBarberAlternativesForDateTime(info.barber, state.shop, state.services, time)
    } else {
      LoadShopAlternativesForDateTime(state.shop, state.services, time)
    }
  }

  /**
   * Loads availability for the days from start to end. Unlike the other loaders, the barber and
   * shop variants take services last, after the range.
   */
  fun createRangeLoader(
    state: State,
    start: LocalDate,
    end: LocalDate
  ): ReducerProvider<Deps, Action> {
    val info = state.barberInfo
    return if (info is SelectedBarberInfo.WithBarber) {
      LoadBarberAvailability(info.barber, state.shop, start, end, state.services)
    } else {
      LoadShopAvailability(state.shop, start, end, state.services)
    }
  }

  /**
   * Loads from today in the shop's time zone to the end of the month two months after the focused
   * month. For example, a focused date in March, or today in March when none is focused, loads
   * through the last day of May.
   */
  fun createInitialLoader(state: State): ReducerProvider<Deps, Action> {
    val start = LocalDate.now(state.shop.zoneId)
    val end = RealmCloser.toYearMonth(state.calendarInfo.selectedDate ?: start).plusMonths(2).atEndOfMonth()
    return createRangeLoader(state, start, end)
  }

  /**
   * Loads the next available time after the given date, for the chosen barber or for the whole
   * shop.
   */
  fun createAlternativeLoader(
    state: State,
    date: LocalDate
  ): ReducerProvider<Deps, Action> {
    val info = state.barberInfo
    return if (info is SelectedBarberInfo.WithBarber) {
      LoadBarberNextAvailableTimeAfterDate(info.barber, state.shop, state.services, date)
    } else {
      LoadShopNextAvailableTimeAfterDate(state.shop, state.services, date)
    }
  }

  /** Sets the booking toolbar's title colour for the current selection (gray while a taken slot is shown). */
  fun updateToolbar(style: BookingFlow.Toolbar.TitleColorMode): ReducerProvider<Deps, Action> = createToolbarScreen(style)

  /**
   * backAction is the title colour mode that is sent along with the choose-time title.
   */
  fun createToolbarScreen(
    backAction: BookingFlow.Toolbar.TitleColorMode
  ): ReducerProvider<Deps, Action> {
    // The toolbar title and its colour mode (the back chevron follows it) are sent together as one
    // title input through toolbarInputs.
    return SendToolbarInputEffect(BookingFlow.ToolbarInput.UpdateTitle(
      Text.ResText(R.string.choose_time),
      backAction
    )) { it.toolbarInputs }
  }

  class Deps @Inject constructor(
    val args: BookingChooseTimeSelectionArgs,
    @JvmField
    val router: Router,
    @JvmField
    val errorDelegate: ErrorDelegate,
    @JvmField
    val alertShowerInputs: AlertShower.AlertEvent,
    val parentListener: ParentListener,
    val toolbarInputs: BookingFlow.BookingState,
    val availabilityTimesRepository: AvailabilityTimesRepository,
    @JvmField
    val currentScreenInput: BookingStepFlow,
  ) {

  }
}
