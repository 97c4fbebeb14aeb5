/*
 * Updates a toolbar's flag while keeping its text and title color mode, taking the new flag from
 * the ToolbarInput captured at construction.
 */
package app.booking.mappers;

import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateToolbarFromFlag extends Lambda implements Function1 {
    public final BookingFlow.ToolbarInput toolbarFlow;

    public CreateToolbarFromFlag(BookingFlow.ToolbarInput toolbarInput) {
        super(1);
        this.toolbarFlow = toolbarInput;
    }

    @Override
    public final Object invoke(Object obj) {
        BookingFlow.Toolbar toolbar = (BookingFlow.Toolbar) obj;
        Intrinsics.checkNotNullParameter(toolbar, "it");
        // The input is cast only when invoked, so a ToolbarInput that is not Flagged passes the
        // constructor but fails here.
        boolean flag = ((BookingFlow.ToolbarInput.Flagged) this.toolbarFlow).flag;
        return new BookingFlow.Toolbar(toolbar.text, toolbar.titleColorMode, flag);
    }
}
