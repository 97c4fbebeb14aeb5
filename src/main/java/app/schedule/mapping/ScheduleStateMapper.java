/*
 * Renders the review-flow state as the appointment view state in one pass. invoke first builds a
 * flat list of items: an optional suggested section, then each non-empty time block under its
 * category. Next it picks what the bottom button shows when no times are listed, and then it
 * decides whether reserving is offered. hasAvailableTimes is the shared test that switches between
 * listing times and choosing a button, and it also gates the reserve check. The remaining view
 * fields are copied from the state unchanged.
 */
package app.schedule.mapping;

import app.choosetime.AppointmentContract;
import app.choosetime.TimeBlock;

import app.choosetime.ReviewFlow;

import com.privovik.entities.Schedule;
import com.privovik.entities.Weekday;
import com.privovik.squire.data.network.responses.Time;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import ui.appointments.ListItem;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class ScheduleStateMapper implements Function1 {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final ScheduleStateMapper INSTANCE;

    static {
        INSTANCE = new ScheduleStateMapper();
    }

    /**
     * Returns true as soon as any block has at least one slot. An empty block list, or blocks that
     * are all empty, give false.
     */
    public final boolean hasAvailableTimes(ReviewFlow.State state) {
        if (!state.blocks.isEmpty()) {
            for (TimeBlock block : state.blocks) {
                if (!block.slots.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object invoke(Object o) {
        ReviewFlow.State state = (ReviewFlow.State) o;
        Intrinsics.checkNotNullParameter(state, "state");
        List timeList = new ArrayList<>();
        TimeBlock tb = state.suggestedBlock;
        if (tb != null && !tb.slots.isEmpty()) {
            boolean isSuggested = state.loading;
            LocalDate headerDate = state.date;
            String headerZone = state.timeZoneId;
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEE, MMM. dd");
            // The header shows the state's date taken at midnight in the state's zone, and both of
            // its flags mirror loading.
            String headerString = formatter.format(ZonedDateTime.of(headerDate.atTime(0, 0), ZoneId.of(headerZone)));
            timeList.add(new ListItem.Header("Suggested for you", isSuggested, isSuggested, headerString));
            for (Pair t : tb.slots) {
                Date time = ((Time) t.getFirst()).getTime();
                String zoneId = state.timeZoneId;
                // A missing zone id falls back to UTC for slot times; the header above uses the
                // zone id directly.
                if (zoneId == null) {
                    zoneId = "UTC";
                }
                TimeZone timeZone = TimeZone.getTimeZone(zoneId);
                Locale locale = new Locale("en", "US");
                SimpleDateFormat format = new SimpleDateFormat("h:mma", locale);
                format.setTimeZone(timeZone);
                // Worked example: a slot at 14:05 in the zone formats as 2:05PM with the fixed US
                // locale, and the replacements turn it into 2:05pm.
                String formatted = format.format(Long.valueOf(time.getTime()));
                String readableTime = formatted.replace("AM", "am").replace("PM", "pm");
                UUID id = (UUID) t.getSecond();
                boolean isLoading = state.loading;
                Pair selectedTime = state.selectedTime;
                // A slot counts as selected when its id equals the id held in selectedTime. With
                // no selection, areEqual compares null with the slot id, which is false for any
                // non-null id.
                boolean isSelected = Intrinsics.areEqual(selectedTime == null ? null : (UUID) selectedTime.getSecond(), id);
                timeList.add(new ListItem.Time(readableTime, id, isLoading, isSelected));
            }
        }

        AppointmentContract.ViewState.ButtonVisibility btnHidden = AppointmentContract.ViewState.ButtonVisibility.HIDDEN;
        // When any block has times, they are listed and btnHidden stays HIDDEN; only the branch
        // below can show a button.
        if (hasAvailableTimes(state)) {
            boolean loading = state.loading;
            timeList.add(new ListItem.Header("All Available Times", loading, false, ""));
            for (TimeBlock element : state.blocks) {
                // Blocks without slots get no subheader, so empty categories never appear.
                if (!element.slots.isEmpty()) {
                    String category = element.category;
                    boolean categoryLoading = state.loading;
                    timeList.add(new ListItem.SubHeader(category, categoryLoading));
                    for (Pair slot : element.slots) {
                        Date time = ((Time) slot.getFirst()).getTime();
                        String zoneId = state.timeZoneId;
                        if (zoneId == null) {
                            zoneId = "UTC";
                        }
                        TimeZone timeZone = TimeZone.getTimeZone(zoneId);
                        Locale locale = new Locale("en", "US");
                        SimpleDateFormat format = new SimpleDateFormat("h:mma", locale);
                        format.setTimeZone(timeZone);
                        String formatted = format.format(Long.valueOf(time.getTime()));
                        String readableTime = formatted.replace("AM", "am").replace("PM", "pm");
                        UUID id = (UUID) slot.getSecond();
                        boolean isLoading = state.loading;
                        Pair selectedTime = state.selectedTime;
                        boolean isSelected = Intrinsics.areEqual(selectedTime == null ? null : (UUID) selectedTime.getSecond(), id);
                        timeList.add(new ListItem.Time(readableTime, id, isLoading, isSelected));
                    }
                }
            }
        } else {
            TimeBlock suggested = state.suggestedBlock;
            // Since && binds tighter, this reads as suggested == null || (suggested is empty &&
            // blocks is non-empty). A non-empty suggested block, or an empty one with no blocks at
            // all, leaves the button HIDDEN.
            if (suggested == null || suggested.slots.isEmpty() && !state.blocks.isEmpty()) {
                Map<LocalDate, Double> availabilityByDate = state.availability;
                LinkedHashMap availableDays = new LinkedHashMap<>();
                for (Map.Entry entry : availabilityByDate.entrySet()) {
                    // Only days with positive availability count; a day at 0.0 or below is
                    // dropped.
                    if (((Number) entry.getValue()).doubleValue() > 0.0) {
                        availableDays.put(entry.getKey(), entry.getValue());
                    }
                }
                Set availableDates = availableDays.keySet();
                if (availableDates.isEmpty()) {
                    btnHidden = AppointmentContract.ViewState.ButtonVisibility.SHOW_NO_TIME_AT_ALL;
                } else {
                    // True when no available day comes after the selected date
                    boolean noLaterDate = true;
                    for (Object availableDate : availableDates) {
                        // The comparison is strict, so an available day equal to the selected date
                        // does not count as later.
                        if (((LocalDate) availableDate).compareTo(state.date) > 0) {
                            noLaterDate = false;
                            break;
                        }
                    }
                    if (noLaterDate) {
                        btnHidden = AppointmentContract.ViewState.ButtonVisibility.SHOW_NO_TIME_FURTHER;
                    } else if (state.reservable) {
                        btnHidden = AppointmentContract.ViewState.ButtonVisibility.SHOW_BUTTON;
                    }
                }
            }
        }

        LocalDate minDate = state.minDate;
        YearMonth month = state.month;
        Map<LocalDate, Double> availability = state.availability;
        boolean loadingMonth = state.loadingMonth;
        LocalDate date = state.date;
        boolean loading = state.loading;
        boolean disabled = state.disabled;
        boolean reserveVisible;
        // All of these must hold: reserving is allowed, the state is reservable, it is not
        // loading, noBarber is false, and no times are listed.
        if (state.reserveAllowed && state.reservable && !loading && !state.noBarber && !hasAvailableTimes(state)) {
            // Reserving is offered only when a schedule covers the selected date on an enabled weekday
            List<Schedule> schedules = state.schedules;
            LocalDate selectedDate = state.date;
            // getDayOfWeek().getValue() uses ISO numbering, 1 for Monday through 7 for Sunday, so
            // it matches only Weekday values that use the same numbering.
            short dayOfWeek = (short) selectedDate.getDayOfWeek().getValue();
            boolean working = false;
            for (Schedule schedule : schedules) {
                LocalDateTime startDateTime = schedule.getStartDateTime();
                LocalDate startDate = startDateTime == null ? null : startDateTime.toLocalDate();
                LocalDateTime endDateTime = schedule.getEndDateTime();
                LocalDate endDate = endDateTime == null ? null : endDateTime.toLocalDate();
                // A schedule covers the date when it has a start and the date lies between start
                // and end, both inclusive. A null end leaves the range open, and a schedule
                // without a start is skipped. Example: a schedule starting on a Monday with no end
                // covers a later Wednesday, and if Wednesday is enabled, working becomes true.
                if (startDate != null && selectedDate.compareTo(startDate) >= 0 && (endDate == null || selectedDate.compareTo(endDate) <= 0)) {
                    boolean enabledDay = false;
                    for (Weekday weekday : schedule.getWorkdays()) {
                        if (weekday.getWeekDay() == dayOfWeek && weekday.getEnabled()) {
                            enabledDay = true;
                            break;
                        }
                    }
                    // The first covering schedule with the weekday enabled decides. A covering
                    // schedule whose day is disabled lets the loop go on to the next one.
                    if (enabledDay) {
                        working = true;
                        break;
                    }
                }
            }
            reserveVisible = working;
        } else {
            reserveVisible = false;
        }
        return new AppointmentContract.ViewState(minDate, month, timeList, availability, loadingMonth, date, loading, disabled, btnHidden, reserveVisible);
    }

}
