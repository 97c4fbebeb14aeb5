package app.schedule.mapping;

import app.choosetime.AppointmentContract;

import app.choosetime.ReviewFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps view events to ReviewFlow events. Close, Refresh, Cancel and Confirm use singletons, and
 * the others carry their slot or error.
 */
public final class ScheduleEventMapper implements Function1 {
    public static final ScheduleEventMapper INSTANCE = new ScheduleEventMapper();

    @Override
    public Object invoke(Object o) {
        AppointmentContract.ViewEvent event = (AppointmentContract.ViewEvent) o;
        Intrinsics.checkNotNullParameter(event, "event");

        // Stays null for Ignored and NoOp, so the caller gets no event for them.
        Object mapped = null;
        if (event instanceof AppointmentContract.ViewEvent.SlotSelected) {
            mapped = new ReviewFlow.Event.SelectSlot(((AppointmentContract.ViewEvent.SlotSelected) event).slot);
        } else if (event instanceof AppointmentContract.ViewEvent.Close) {
            mapped = ReviewFlow.Event.Close.INSTANCE;
        } else if (event instanceof AppointmentContract.ViewEvent.Retry) {
            mapped = new ReviewFlow.Event.Retry(((AppointmentContract.ViewEvent.Retry) event).error);
        } else if (event instanceof AppointmentContract.ViewEvent.Refresh) {
            mapped = ReviewFlow.Event.Refresh.INSTANCE;
        } else if (event instanceof AppointmentContract.ViewEvent.DeselectSlot) {
            mapped = new ReviewFlow.Event.DeselectSlot(((AppointmentContract.ViewEvent.DeselectSlot) event).slot);
        } else if (event instanceof AppointmentContract.ViewEvent.Cancel) {
            mapped = ReviewFlow.Event.Cancel.INSTANCE;
        } else if (event instanceof AppointmentContract.ViewEvent.Confirm) {
            mapped = ReviewFlow.Event.Confirm.INSTANCE;
        } else if (!(event instanceof AppointmentContract.ViewEvent.Ignored) && !(event instanceof AppointmentContract.ViewEvent.NoOp)) {
            throw new NoWhenBranchMatchedException();
        }

        return (ReviewFlow.Event) mapped;
    }
}
