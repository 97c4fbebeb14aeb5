/*
 * Inflates the booking-code layout from a parent, finds each required child by id, and wraps them
 * in a BookingCodeBinding to construct a BookingCodeView. The lookups are nested, so the first
 * missing view ends the chain and its id is reported in the exception. One shared INSTANCE serves
 * as the view factory.
 */
package app.bookingcode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.rib.screens.ViewHelpers;

import app.viewbinding.BookingCodeBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingCodeViewInflater extends Lambda<BookingCodeView> implements Function1< ViewGroup, BookingCodeView> {

	public static final BookingCodeViewInflater INSTANCE = new BookingCodeViewInflater();

	public BookingCodeViewInflater() {
		// Arity 1 for the Kotlin Lambda base, matching the single ViewGroup argument.
		super(1);
	}

	public final BookingCodeView invoke(final ViewGroup it) {
		Intrinsics.checkNotNullParameter(it, "it");
		final View rootView$iv = ViewHelpers.inflateLayoutFromGroup(it, R.layout.rib_booking_code, it, false);
		// id$iv is reassigned before each lookup, so it still holds the failing id when a lookup
		// returns null. For example, if codeInput is absent, the chain stops with id$iv equal to
		// R.id.codeInput, and the message names that resource.
		int id$iv = R.id.avatarPlaceholder;
		final MaterialTextView avatarPlaceholder = (MaterialTextView) ViewBindings.findChildViewById(rootView$iv, id$iv);
		if (avatarPlaceholder != null) {
			id$iv = R.id.background;
			final FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView$iv, id$iv);
			if (background != null) {
				id$iv = R.id.barberAvatar;
				final AppCompatImageView barberAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView$iv, id$iv);
				if (barberAvatar != null) {
					id$iv = R.id.barberName;
					final MaterialTextView barberName = (MaterialTextView) ViewBindings.findChildViewById(rootView$iv, id$iv);
					if (barberName != null) {
						id$iv = R.id.close;
						final CloseButton close = (CloseButton) ViewBindings.findChildViewById(rootView$iv, id$iv);
						if (close != null) {
							id$iv = R.id.codeInput;
							final EditText codeInput = (EditText) ViewBindings.findChildViewById(rootView$iv, id$iv);
							if (codeInput != null) {
								id$iv = R.id.enterPasscode;
								final MaterialTextView enterPasscode = (MaterialTextView) ViewBindings.findChildViewById(rootView$iv, id$iv);
								if (enterPasscode != null) {
									id$iv = R.id.overlayCard;
									final CardView overlayCard = (CardView) ViewBindings.findChildViewById(rootView$iv, id$iv);
									if (overlayCard != null) {
										id$iv = R.id.progressIndicator;
										final ProcessingIndicator progressIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(rootView$iv, id$iv);
										if (progressIndicator != null) {
											// The layout root must be a FrameLayout; it fills both
											// the root and rootView slots of the binding.
											final FrameLayout rootFrame = (FrameLayout)rootView$iv;
											id$iv = R.id.unlockButton;
											final PrimaryButton unlockButton = (PrimaryButton) ViewBindings.findChildViewById(rootView$iv, id$iv);
											if (unlockButton != null) {
												final BookingCodeBinding binding = new BookingCodeBinding(rootFrame, avatarPlaceholder, background, barberAvatar, barberName, close, codeInput, enterPasscode, overlayCard, progressIndicator, rootFrame, unlockButton);

												// Null with mask 2 makes BookingCodeView create its
												// own PublishRelay.
												return new BookingCodeView(binding, null, 2);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns that id into its
		// readable resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView$iv.getResources().getResourceName(id$iv)));
	}
}
