package calbevel;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.bookingcode.BookingCodeView;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;
import com.privovik.common.utils.ViewUtils;
import com.intercom.input.gallery.adapter.ImageViewHolder;
import com.intercom.input.gallery.adapter.OnImageClickListener;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account_second_step.feature.CalbeVelFeature;
import app.mainflow.MainFlowContract;
import app.mainflow.MainFlowView;
import kotlin.jvm.internal.Intrinsics;
import app.viewbinding.BookingCodeBinding;
import app.viewbinding.MainFlowBinding;

// Shared click listener; kind selects which handler runs on the two captured objects.
public final class ViewClickHandler implements View.OnClickListener {

	/**
	 * Must match the types of first and second. A mismatch throws ClassCastException on the first
	 * click, not at construction.
	 */
	public final int kind;

	public final Object first;

	public final Object second;

	public ViewClickHandler(Object first, Object second, int kind) {
		super();
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0: {
				FormScreenBinding binding = (FormScreenBinding) this.first;
				CalbeVelViewImpl owner = (CalbeVelViewImpl) this.second;
				Intrinsics.checkNotNullParameter((Object) binding, "$this_apply");
				Intrinsics.checkNotNullParameter((Object) owner, "this$0");
				Context context = ViewUtils.getContext(binding);
				Intrinsics.checkNotNullExpressionValue(view, "it");
				// BackPressed is sent only when hideKeyboard returns false. A true result uses up
				// the tap without going back.
				if (!ViewUtils.hideKeyboard(context, view)) {
					owner.events.accept(CalbeVelFeature.Event.BackPressed.INSTANCE);
					return;
				}
				return;
			}
			case 1: {
				BookingCodeBinding binding = (BookingCodeBinding) this.first;
				BookingCodeView owner = (BookingCodeView) this.second;
				Intrinsics.checkNotNullParameter((Object) binding, "$this_apply");
				Intrinsics.checkNotNullParameter((Object) owner, "this$0");
				Context context = ViewUtils.getContext(binding);
				EditText editText = binding.codeInput;
				Intrinsics.checkNotNullExpressionValue(editText, "codeInput");
				// The keyboard is dismissed from the code field before the overlay submits.
				ViewUtils.hideKeyboard(context, (View) editText);
				owner.events.accept(BookingCodeFeature.Event.Dismiss.INSTANCE);
				return;
			}
			case 2: {
				MainFlowBinding binding = (MainFlowBinding) this.first;
				MainFlowView owner = (MainFlowView) this.second;
				Intrinsics.checkNotNullParameter((Object) binding, "$this_apply");
				Intrinsics.checkNotNullParameter((Object) owner, "this$0");
				// The drawer's "Contact support": the loading view is hidden, then the main flow writes the support e-mail.
				binding.loadingView.setVisible(false);
				owner.events.accept(MainFlowContract.Action.ContactSupport.INSTANCE);
				return;
			}
			case 3: {
				OnImageClickListener listener = (OnImageClickListener) this.first;
				ImageViewHolder holder = (ImageViewHolder) this.second;
				// Kinds 3 and up are no call site of the app's (the shrunk build merged library
				// click lambdas in here): they throw.
				unknownKind();
				return;
			}
			case 4: {
				unknownKind();
				return;
			}
			// Any kind other than 0 to 4 lands here too.
			default: {
				unknownKind();
				return;
			}
		}
	}

	/** A kind that no click listener of the app is made with. */
	private void unknownKind() {
		throw new IllegalArgumentException("No click action of kind " + this.kind);
	}
}
