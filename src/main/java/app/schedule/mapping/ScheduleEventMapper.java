/*
 * Translates appointment-screen events into review-flow events, with one branch per supported
 * event type, tested in order with instanceof. Payloads such as the slot, error, date and month
 * are passed through unchanged, while events without data map to shared singleton instances.
 * Unmatched events give null instead of an exception.
 */
package app.schedule.mapping;

import app.choosetime.AppointmentContract;

import app.choosetime.ReviewFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class ScheduleEventMapper implements Function1 {
    public static final ScheduleEventMapper INSTANCE = new ScheduleEventMapper();

    @Override
    public Object invoke(Object o) {
        AppointmentContract.Event event = (AppointmentContract.Event) o;
        Intrinsics.checkNotNullParameter(event, "event");

        // Stays null for any other event (Ignored, NoOp, and the interactor's Expand, ShowToday and
        // WaitingListClicked), so the caller gets no event for them.
        Object mapped = null;
        if (event instanceof AppointmentContract.Event.SlotSelected) {
            // SlotSelected and DeselectSlot both pass the slot reference itself, so the review
            // flow gets the same object the view sent.
            mapped = new ReviewFlow.Event.SelectSlot(((AppointmentContract.Event.SlotSelected) event).slot);
        } else if (event instanceof AppointmentContract.Event.Close) {
            mapped = ReviewFlow.Event.Close.INSTANCE;
        } else if (event instanceof AppointmentContract.Event.Retry) {
            mapped = new ReviewFlow.Event.Retry(((AppointmentContract.Event.Retry) event).error);
        } else if (event instanceof AppointmentContract.Event.Refresh) {
            mapped = ReviewFlow.Event.Refresh.INSTANCE;
        } else if (event instanceof AppointmentContract.Event.DeselectSlot) {
            mapped = new ReviewFlow.Event.DeselectSlot(((AppointmentContract.Event.DeselectSlot) event).slot);
        } else if (event instanceof AppointmentContract.Event.Cancel) {
            mapped = ReviewFlow.Event.Cancel.INSTANCE;
        } else if (event instanceof AppointmentContract.Event.Confirm) {
            mapped = ReviewFlow.Event.Confirm.INSTANCE;
        } else if (event instanceof AppointmentContract.Event.AppointmentDateSelected) {
            mapped = new ReviewFlow.Event.SelectDate(((AppointmentContract.Event.AppointmentDateSelected) event).date);
        } else if (event instanceof AppointmentContract.Event.CalendarMonthChanged) {
            mapped = new ReviewFlow.Event.SelectMonth(((AppointmentContract.Event.CalendarMonthChanged) event).month);
        } else if (event instanceof AppointmentContract.Event.ButtonClicked) {
            // ButtonClicked carries no payload and always maps to the NextAvailable singleton.
            mapped = ReviewFlow.Event.NextAvailable.INSTANCE;
        }

        // Casting a null reference succeeds in Java, so unmatched events return null here.
        return (ReviewFlow.Event) mapped;
    }
}
