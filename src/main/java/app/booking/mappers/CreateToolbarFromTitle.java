/*
 * Replaces a toolbar entirely with the text, title color mode and flag held by the captured
 * ToolbarInput, so nothing from the current toolbar survives.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateToolbarFromTitle extends Lambda implements Function1 {
    public final BookingFlow.ToolbarInput toolbarFlow;

    public CreateToolbarFromTitle(BookingFlow.ToolbarInput toolbarInput) {
        super(1);
        this.toolbarFlow = toolbarInput;
    }

    @Override
    public final Object invoke(Object obj) {
        // The current toolbar is only null-checked; none of its values are read.
        Intrinsics.checkNotNullParameter((BookingFlow.Toolbar) obj, "it");
        // A non-Titled input fails with a cast error at this point, not at construction.
        BookingFlow.ToolbarInput.Titled titled = (BookingFlow.ToolbarInput.Titled) this.toolbarFlow;
        return new BookingFlow.Toolbar(titled.text, titled.titleColorMode, titled.flag);
    }
}
