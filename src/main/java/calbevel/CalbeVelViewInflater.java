/*
 * Inflates the step's layout into a parent ViewGroup and builds the view from it. Each required
 * child is looked up by id in a fixed order. Only when all ten are found does it build a
 * FormScreenBinding and a CalbeVelViewImpl with a fresh relay. If any child is missing, the nested
 * checks fall through and a NullPointerException naming the missing view's resource is thrown. One
 * shared instance is returned by the view factory.
 */
package calbevel;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.inputs.LabeledInput;
import com.privovik.squireui.inputs.PhoneInput;
import com.google.android.material.textview.MaterialTextView;
import kotlin.jvm.functions.Function1;
import app.rib.screens.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class CalbeVelViewInflater extends Lambda implements Function1 {

	public static final CalbeVelViewInflater instance;

	static {
		instance = new CalbeVelViewInflater();
	}

	public CalbeVelViewInflater() {
		super(1);
	}

	@Override
	public Object invoke(Object p1) {
		View root;
		int id;
		{
			ViewGroup it = (ViewGroup) p1;
			Intrinsics.checkNotNullParameter((Object) it, "it");
			root = ViewHelpers.inflateLayoutFromGroup(it, com.privovik.SquireMOTW.R.layout.rib_create_account_second_step, it, false);
			// id is overwritten before each lookup, so after a failed lookup it still holds the id
			// of the first missing view.
			id = com.privovik.SquireMOTW.R.id.back;
			AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
			if ((back) != null) {
				id = com.privovik.SquireMOTW.R.id.continueButton;
				PrimaryButton continueButton = (PrimaryButton) ViewBindings.findChildViewById(root, id);
				if ((continueButton) != null) {
					// Some ids come from other packages' R classes; each lookup still searches
					// only within root by the id value.
					id = com.privovik.entities.R.id.description;
					MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(root, id);
					if ((description) != null) {
						id = com.privovik.SquireMOTW.R.id.firstNameInput;
						LabeledInput firstNameInput = (LabeledInput) ViewBindings.findChildViewById(root, id);
						if ((firstNameInput) != null) {
							id = com.privovik.entities.R.id.label;
							MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(root, id);
							if ((label) != null) {
								id = com.privovik.SquireMOTW.R.id.lastNameInput;
								LabeledInput lastNameInput = (LabeledInput) ViewBindings.findChildViewById(root, id);
								if ((lastNameInput) != null) {
									id = com.privovik.SquireMOTW.R.id.phone;
									PhoneInput phone = (PhoneInput) ViewBindings.findChildViewById(root, id);
									if ((phone) != null) {
										id = com.privovik.SquireMOTW.R.id.phoneTouchView;
										View phoneTouchView = ViewBindings.findChildViewById(root, id);
										if ((phoneTouchView) != null) {
											id = com.privovik.SquireMOTW.R.id.rib_sign_up_second;
											ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
											if ((layout) != null) {
												id = com.stripe.android.R.id.title;
												MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(root, id);
												if ((title) != null) {
													CalbeVelViewImpl calbeVelViewImpl;
													// The root ScrollView is passed in two positions of
													// the binding; passing a null relay with flag 2
													// makes the view create its own relay.
													calbeVelViewImpl = new CalbeVelViewImpl(new FormScreenBinding((ScrollView) root, back, continueButton, description, firstNameInput, label, lastNameInput, (ScrollView) root, phone, phoneTouchView, layout, title), null, 2);
													return calbeVelViewImpl;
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
		}

		// Reached only when a lookup returned null; getResourceName turns the failing id into its
		// full resource name for the message.
		StringBuilder message = new StringBuilder();
		message.append("Missing required view with ID: ");
		Resources resources = root.getResources();
		String resourceName = resources.getResourceName(id);
		message.append(resourceName);
		String text = message.toString();
		NullPointerException exception = new NullPointerException(text);
		throw exception;
	}
}
