/*
 * Inflates the booking layout against a parent without attaching it, looks up every required child
 * view and wraps them in a FormScreenBinding for a new BookingViewController. The lookups run in a
 * fixed order and stop at the first missing view, which is reported by its resource name.
 * BookingViewController.ViewFactory hands out the shared INSTANCE.
 */
package app.booking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.privovik.SquireMOTW.R;
import com.privovik.squireui.buttons.CloseButton;
import com.privovik.squireui.buttons.PrimaryButton;
import com.privovik.squireui.buttons.SecondaryButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import app.viewbinding.FormScreenBinding;

/**
 * Holds no fields, so the single INSTANCE can be reused for every inflation.
 */
public final class BookingViewInflater extends Lambda<BookingViewController> implements Function1<ViewGroup, BookingViewController> {
    public static final BookingViewInflater INSTANCE = new BookingViewInflater();

    public BookingViewInflater() {
        super(1);
    }

    @Override
    public BookingViewController invoke(ViewGroup group) {
        Intrinsics.checkNotNullParameter(group, "it");
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is not yet added to it.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rib_booking, group, false);
        // The id of the view being looked up is kept so a missing one can be reported.
        int id = R.id.bottomSpace;
        // Each lookup is nested inside the previous one's success. Example: if button_try_again is
        // absent, id still holds R.id.button_try_again when the chain falls through, and the
        // message names that view.
        Space bottomSpace = (Space) ViewBindings.findChildViewById(view, R.id.bottomSpace);
        if (bottomSpace != null) {
            id = R.id.button_abort;
            SecondaryButton abortButton = (SecondaryButton) ViewBindings.findChildViewById(view, R.id.button_abort);
            if (abortButton != null) {
                id = R.id.buttonClose;
                CloseButton closeButton = (CloseButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
                if (closeButton != null) {
                    id = R.id.button_try_again;
                    PrimaryButton tryAgainButton = (PrimaryButton) ViewBindings.findChildViewById(view, R.id.button_try_again);
                    if (tryAgainButton != null) {
                        id = R.id.container_booking;
                        FrameLayout containerBooking = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_booking);
                        if (containerBooking != null) {
                            id = R.id.loading_screen;
                            ConstraintLayout loadingScreen = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loading_screen);
                            if (loadingScreen != null) {
                                // This id comes from the com.privovik.entities R class rather than
                                // the app's own, so the layout's progress bar must carry that id.
                                id = com.privovik.entities.R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.privovik.entities.R.id.progress_bar);
                                if (progressBar != null) {
                                    // The root is cast to FrameLayout only once the earlier
                                    // lookups succeed. It is passed to the binding twice, first
                                    // and again in the ninth position.
                                    FrameLayout root = (FrameLayout) view;
                                    id = R.id.status_image;
                                    ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, R.id.status_image);
                                    if (statusImage != null) {
                                        id = R.id.status_text;
                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
                                        if (statusText != null) {
                                            id = R.id.topSpace;
                                            Space topSpace = (Space) ViewBindings.findChildViewById(view, R.id.topSpace);
                                            if (topSpace != null) {
                                                FormScreenBinding binding = new FormScreenBinding(root, bottomSpace, abortButton, closeButton, tryAgainButton, containerBooking, loadingScreen, progressBar, root, statusImage, statusText, topSpace);
                                                // A null relay with mask 2 makes the constructor
                                                // create a fresh PublishRelay, so each inflated
                                                // controller has its own action stream.
                                                return new BookingViewController(binding, null, 2);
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
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/entry name for the NullPointerException's message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
