/*
 * Row holder that keeps an appointment card with the shared action relay and the helper. Unlike
 * the secondary holder it changes nothing on the card; GlideLoadListener writes the location
 * placeholder into its cell.
 */
package appointments;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.AppointmentCardView;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxrelay2.PublishRelay;

import app.booking.util.FlagHolder;

public final class ShopCellHolder extends RecyclerView.ViewHolder {
    public ShopCellHolder(AppointmentCardView cell, PublishRelay<AppointmentsView.Action> eventsStream, FlagHolder shopNameHelper) {
        super(cell);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(eventsStream, "eventsStream");
        Intrinsics.checkNotNullParameter(shopNameHelper, "shopNameHelper");
        this.cell = cell;
        this.eventsStream = eventsStream;
        this.shopNameHelper = shopNameHelper;
    }
    public static final int VIEW_TYPE = 0;
    public final AppointmentCardView cell;
    public final PublishRelay<AppointmentsView.Action> eventsStream;
    public final FlagHolder shopNameHelper;
}
