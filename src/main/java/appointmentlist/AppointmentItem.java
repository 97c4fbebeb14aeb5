/*
 * List item holding one appointment's display data: barber, shop, time, price and a tip-or-status
 * value, plus a mutable list of spacing decorations. Its identity is the appointment ID.
 */
package appointmentlist;

import app.error.text.ErrorText;

import com.privovik.resources.Text;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


import app.list.BaseListItem;

public final class AppointmentItem extends BaseListItem implements Decorable {
	public final String appointmentId;
	public final String barberAvatarUrl;
	public final String barberId;
	public final Text barberName;
	public final Text shopName;
	public final Text datetime;
	public final String price;
	/**
	 * The constructor's wildcard argument is stored here through an unchecked cast to this exact
	 * type.
	 */
	public final ErrorText<Text, StatusLabel> tipOrStatusLabel;
	/**
	 * The only mutable field: setDecorations replaces it and rejects null, and getDecorations
	 * returns the same list through an unchecked cast.
	 */
	public List<? extends BookingDecoration> decorations;

	@Override
	public List<BookingDecoration> getDecorations() {
		return (List<BookingDecoration>) this.decorations;
	}

	@Override
	public void setDecorations(List<? extends BookingDecoration> decorations) {
		Intrinsics.checkNotNullParameter(decorations, "<set-?>");
		this.decorations = decorations;
	}

	@Override
	public String getId() {
		// The ID is the appointment ID, which the constructor requires to be non-null.
		return this.appointmentId;
	}

	public AppointmentItem(String appointmentId, String barberAvatarUrl, String barberId, Text barberName, Text shopName, Text datetime, String price, ErrorText<? extends Text, ? extends StatusLabel> tipOrStatusLabel, List<? extends BookingDecoration> decorations) {
		super();
		// barberAvatarUrl, barberId and barberName are not null-checked and may be null; the other
		// parameters throw if null.
		Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
		Intrinsics.checkNotNullParameter(shopName, "shopName");
		Intrinsics.checkNotNullParameter(datetime, "datetime");
		Intrinsics.checkNotNullParameter(price, "price");
		Intrinsics.checkNotNullParameter(tipOrStatusLabel, "tipOrStatusLabel");
		Intrinsics.checkNotNullParameter(decorations, "decorations");
			this.barberAvatarUrl = barberAvatarUrl;
			this.barberId = barberId;
			this.barberName = barberName;
			this.shopName = shopName;
			this.datetime = datetime;
			this.price = price;
			this.tipOrStatusLabel = (ErrorText<Text, StatusLabel>)tipOrStatusLabel;
			this.decorations = decorations;
			this.appointmentId = appointmentId;
	}
}
