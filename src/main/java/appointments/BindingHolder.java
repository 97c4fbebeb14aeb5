/*
 * Recycler row holder backed by a two-label view binding, which keeps the binding and the screen's
 * shared action relay so that whoever binds the row can reach its labels and emit actions.
 */
package appointments;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxrelay2.PublishRelay;

import app.viewbinding.DualLabelBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public BindingHolder(DualLabelBinding binding, PublishRelay<AppointmentsView.Action> eventsStream) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(eventsStream, "eventsStream");
        this.binding = binding;
        this.eventsStream = eventsStream;
    }
    public static final int VIEW_TYPE = 0;
    public final DualLabelBinding binding;
    public final PublishRelay<AppointmentsView.Action> eventsStream;
}
