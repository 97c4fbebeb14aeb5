package mapper;

import app.addtip.AddTipView;

import events.ViewEventConsumer;

import kotlin.jvm.functions.Function1;

/**
 * Wraps every view event as it is. Nothing is filtered or converted.
 */
public final class ViewEventMapper implements Function1<AddTipView.ViewEvent, ViewEventConsumer.Input.ViewEventFired> {
    public static final ViewEventMapper INSTANCE = new ViewEventMapper();

    @Override
    public ViewEventConsumer.Input.ViewEventFired invoke(AddTipView.ViewEvent event) {
        return new ViewEventConsumer.Input.ViewEventFired(event);
    }
}
