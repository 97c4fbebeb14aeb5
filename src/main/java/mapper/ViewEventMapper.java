/*
 * Wraps each AddTipView event, unchanged, in a ViewEventConsumer view event, with no filtering or
 * conversion.
 */
package mapper;

import app.addtip.AddTipView;

import events.ViewEventConsumer;

import kotlin.jvm.functions.Function1;

public final class ViewEventMapper implements Function1<AddTipView.ViewEvent, ViewEventConsumer.Event.ViewEvent> {
    public static final ViewEventMapper INSTANCE = new ViewEventMapper();

    @Override
    public ViewEventConsumer.Event.ViewEvent invoke(AddTipView.ViewEvent event) {
        return new ViewEventConsumer.Event.ViewEvent(event);
    }
}
