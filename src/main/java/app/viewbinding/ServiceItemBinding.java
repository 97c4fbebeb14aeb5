/*
 * Holds one service row's views: a private LinearLayout root that only getRoot exposes, a select
 * button and five text views. The constructor stores each argument once, in field order.
 */
package app.viewbinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.privovik.squireui.buttons.SelectButton;

/** View binding of item_service: one service row of the old choose-service list. */
public final class ServiceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SelectButton selectButton;

    @NonNull
    public final MaterialTextView serviceDetails;

    @NonNull
    public final MaterialTextView serviceDetailsButton;

    @NonNull
    public final MaterialTextView serviceError;

    @NonNull
    public final MaterialTextView serviceName;

    @NonNull
    public final MaterialTextView serviceTime;

    /**
     * The five MaterialTextViews arrive in alphabetical order (details, detailsButton, error,
     * name, time), not in the order they are shown. Swapping two compiles but shows text in the
     * wrong slot.
     */
    public ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull SelectButton selectButton,
            @NonNull MaterialTextView serviceDetails, @NonNull MaterialTextView serviceDetailsButton,
            @NonNull MaterialTextView serviceError, @NonNull MaterialTextView serviceName,
            @NonNull MaterialTextView serviceTime) {
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.serviceDetails = serviceDetails;
        this.serviceDetailsButton = serviceDetailsButton;
        this.serviceError = serviceError;
        this.serviceName = serviceName;
        this.serviceTime = serviceTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
