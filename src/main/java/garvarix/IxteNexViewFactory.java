/*
 * Inflates the screen layout under the given parent, looks up each required child by ID, and wraps
 * them in an IxteNexBinding that becomes an IxteNexViewImpl. The lookups are nested so the first
 * missing child ends the chain. Its ID is recorded and turned into a NullPointerException naming
 * the resource. The inflated root is cast to ScrollView and fills both the root and the
 * scroll-view slot of the binding.
 */
package garvarix;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import app.rib.screens.ViewHelpers;
import app.viewbinding.IxteNexBinding;

import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.indicators.ProcessingIndicator;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared function that takes the parent ViewGroup, inflates rib_garvarix and returns an
 * IxteNexViewImpl.
 */
public final class IxteNexViewFactory extends Lambda implements Function1 {

	/**
	 * Holds no state, so one shared instance serves every build; IxteNexViewComponentImpl returns
	 * this same object.
	 */
	public static final IxteNexViewFactory INSTANCE = new IxteNexViewFactory();

    public IxteNexViewFactory() {
		super(1);
	}

    @Override
    public Object invoke(Object param) {
		ViewGroup receiver = (ViewGroup)param;
		Intrinsics.checkNotNullParameter(receiver, "it");

		View view = ViewHelpers.inflateLayoutFromGroup(receiver, com.privovik.SquireMOTW.R.layout.rib_garvarix, receiver, false);
		// ID of the first required child view that is missing
		int id;
		// A null result means the inflated tree has no child with that ID and control drops to the
		// matching else branch, which stores that ID.
		CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.close);
		if (closeButton != null) {
			SignInButton googleSignInButton = (SignInButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.googleSignInButton);
			if (googleSignInButton != null) {
				LinearLayout googleSignInDivider = (LinearLayout) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.googleSignInDivider);
				if (googleSignInDivider != null) {
					AppCompatImageView iconSignUp = (AppCompatImageView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.iconSignUp);
					if (iconSignUp != null) {
						MaterialTextView labelSignIn = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.labelSignIn);
						if (labelSignIn != null) {
							ProcessingIndicator processingIndicator = (ProcessingIndicator) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.processingIndicator);
							if (processingIndicator != null) {
								// Cast only after six lookups have succeeded; a root that is not a
								// ScrollView throws ClassCastException instead of the missing-view
								// error.
								ScrollView scrollView = (ScrollView) view;
								PrimaryButton signInButton = (PrimaryButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.signInButton);
								if (signInButton != null) {
									PrimaryButton signUpButton = (PrimaryButton) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.signUpButton);
									if (signUpButton != null) {
										MaterialTextView textSignIn = (MaterialTextView) ViewBindings.findChildViewById(view, com.privovik.SquireMOTW.R.id.textSignIn);
										if (textSignIn != null) {
											// scrollView is passed twice because the layout root
											// is itself the scroll view, filling both the root
											// slot and the scroll-view slot.
											IxteNexBinding binding =  new IxteNexBinding(scrollView, closeButton, googleSignInButton, googleSignInDivider, iconSignUp, labelSignIn, processingIndicator, scrollView, signInButton, signUpButton, textSignIn);
											// Mask 2 makes IxteNexViewImpl create its own event
											// relay. The null events argument is not used.
											return new IxteNexViewImpl(binding, null, 2);
										} else id = com.privovik.SquireMOTW.R.id.textSignIn;
									} else id = com.privovik.SquireMOTW.R.id.signUpButton;
								} else id = com.privovik.SquireMOTW.R.id.signInButton;
							} else id = com.privovik.SquireMOTW.R.id.processingIndicator;
						} else id = com.privovik.SquireMOTW.R.id.labelSignIn;
					} else id = com.privovik.SquireMOTW.R.id.iconSignUp;
				} else id = com.privovik.SquireMOTW.R.id.googleSignInDivider;
			} else id = com.privovik.SquireMOTW.R.id.googleSignInButton;
		} else id = com.privovik.SquireMOTW.R.id.close;
		// Reached only when a lookup returned null. For example, with no signInButton in the
		// layout, id holds R.id.signInButton and the message ends with that ID's resource name
		// from getResourceName.
		String message = "Missing required view with ID: ";
		throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
    }
}
