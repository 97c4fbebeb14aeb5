/*
 * Row holder for an appointment card in its secondary style. The constructor puts the card in that
 * state and makes it focusable and clickable, with a background that changes by view state.
 */
package appointments;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.AppointmentCardView;

import com.privovik.SquireMOTW.R;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxrelay2.PublishRelay;

import app.booking.util.FlagHolder;

public final class SecondaryCellHolder extends RecyclerView.ViewHolder {
    public SecondaryCellHolder(AppointmentCardView cell, PublishRelay<AppointmentsView.Action> eventsStream, FlagHolder shopNameHelper) {
        super(cell);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(eventsStream, "eventsStream");
        Intrinsics.checkNotNullParameter(shopNameHelper, "shopNameHelper");
        this.cell = cell;
        this.eventsStream = eventsStream;
        this.shopNameHelper = shopNameHelper;
        this.cell.setState(AppointmentCardView.CellState.Secondary);
        this.cell.setFocusable(true);
        this.cell.setClickable(true);
        // The background is a color state list, so it can change with the press and focus states
        // that the two calls above enable.
        this.cell.setCardBackgroundColor(itemView.getContext().getColorStateList(R.color.grey_bg_stateful));
    }

    public static final int VIEW_TYPE = 0;
    public final AppointmentCardView cell;
    public final PublishRelay<AppointmentsView.Action> eventsStream;
    public final FlagHolder shopNameHelper;
}
