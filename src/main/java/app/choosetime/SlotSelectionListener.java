/*
 * Turns a tapped appointment slot into a SlotSelected event carrying the slot's UUID, and pushes
 * it into the time chooser view's event stream.
 */
package app.choosetime;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import ui.appointments.AppointmentAdapter;

public final class SlotSelectionListener implements AppointmentAdapter.OnItemClickListener {
    public final TimeChooserView view;

    public SlotSelectionListener(TimeChooserView timeChooserView) {
        this.view = timeChooserView;
    }

    @Override // ui.appointments.AppointmentAdapter.OnItemClickListener
    public void onItemClick(UUID uuid) {
        // A null UUID throws here, so no event is emitted for it.
        Intrinsics.checkNotNullParameter(uuid, "uid");
        this.view.events.accept(new AppointmentContract.Event.SlotSelected(uuid));
    }
}
